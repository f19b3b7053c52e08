package ac.buzz.hello;

class NoSuchMethodException implements Cancellable {
   final Serializable packet;

   NoSuchMethodException(Serializable serializable) {
      this.packet = serializable;
   }

   public int packet() {
      // The length is n*(n+k) with n=location and k=motion, e.g. 3 and 2 give 15.
      return this.packet.location * (this.packet.location + this.packet.motion);
   }

   public void packet(double time, double[] state, double[] stateDot, double[] combined, double[] combinedDot) {
      // The first call with parameters registers the PluginState once, then clears block.
      if (this.packet.block && this.packet.motion != 0) {
         this.packet.distance.add(new PluginState(this.packet.vector, this.packet.violation, this.packet.material));
         this.packet.block = false;
      }

      // A new n×n Jacobian is filled on each call.
      double[][] jacobian = new double[this.packet.location][this.packet.location];
      this.packet.vector.packet(time, state, stateDot, jacobian);

      for(int row = 0; row < this.packet.location; ++row) {
         double[] jacobianRow = jacobian[row];

         // Element (k, column) of combined lies at column + k*n, and the product is stored with
         // the same layout.
         for(int column = 0; column < this.packet.location; ++column) {
            double sum = 0.0D;
            int startIndex = column;
            int index = startIndex;

            for(int k = 0; k < this.packet.location; ++k) {
               sum += jacobianRow[k] * combined[index];
               index += this.packet.location;
            }

            combinedDot[startIndex + row * this.packet.location] = sum;
         }
      }

      // The parameter columns follow the first n*n block, n values each.
      if (this.packet.motion != 0) {
         double[] parameterDerivative = new double[this.packet.location];
         int offset = this.packet.location * this.packet.location;

         for(PluginBase parameter : this.packet.material) {
            boolean found = false;

            // The first dependency that accepts the parameter is used; later ones are skipped.
            for(int i = 0; !found && i < this.packet.distance.size(); ++i) {
               PluginDependency dependency = (PluginDependency)this.packet.distance.get(i);
               if (dependency.packet(parameter.packet())) {
                  dependency.packet(time, state, stateDot, parameter.packet(), parameterDerivative);

                  for(int row = 0; row < this.packet.location; ++row) {
                     double[] jacobianRow = jacobian[row];
                     int index = offset;
                     // Starts from the parameter derivative, then adds the Jacobian times this
                     // parameter's column.
                     double sum = parameterDerivative[row];

                     for(int k = 0; k < this.packet.location; ++index) {
                        sum += jacobianRow[k] * combined[index];
                        ++k;
                     }

                     combinedDot[offset + row] = sum;
                  }

                  found = true;
               }
            }

            // A parameter that no dependency handles gets an all-zero derivative.
            if (!found) {
               java.util.Arrays.fill(combinedDot, offset, offset + this.packet.location, 0.0D);
            }

            // Moves to the next parameter's n-wide block whether or not it was found.
            offset += this.packet.location;
         }
      }

   }
}

package ac.buzz.hello;

import org.apache.commons.math3.geometry.partitioning.RegionFactory;

// Stands for org.apache.commons.math3.geometry.partitioning.RegionFactory (Commons Math 3.6.1).
public class InputStreamReader extends RegionFactory {

    public Format union(Format region1, Format region2) {
        // The regions here are Styles, the remaining regions of Connections, and Style.buildNew
        // keeps the union a Style.
        return (Format) this.union((org.apache.commons.math3.geometry.partitioning.Region) region1,
                (org.apache.commons.math3.geometry.partitioning.Region) region2);
    }
}

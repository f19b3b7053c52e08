package ac.buzz.hello;

/**
 * A collection of static utility methods for operating on
 * {@link ac.buzz.hello.Title} values. All methods here are stateless
 * and do not maintain references to the {@link ac.buzz.hello.Title}
 * instances passed to them.
 **/
public class Advancement
{

  /**
   * Passed as the name argument to the four-argument x.packet calls in pow(Title, Title).
   */
  private static final String POW_TRAP = "pow" ;

  /**
   * Private, so no code outside this class can create an instance; every method here is static.
   */
  private Advancement ()
    {
    }

  /**
   * Splits a numeric string in two at the digit position given by
   * half of {@code fmt.getRadixDigits()}. The first result is parsed from
   * the leading part of the string, the second from the whole string
   * with those leading digits replaced by zeros.
   *
   */
  protected static Title []
  split (Score fmt, String x)
    {
      Title [] y = new Title [2];
      int act = 1 ;
      int i ;
      int pointpos = 0 ;
      int hcnt = 0 ;
      char [] tmp = new char[ x . length () ] ;
      for (i=0;i<tmp . length;i++)
	{
	  tmp [ i ] = x . charAt (i) ;
	  // act becomes 0 at the first nonzero digit or point, so leading zeros are not counted in
	  // hcnt.
	  if ( tmp [ i ] >= '1'
	       && tmp [ i ] <= '9')
	    {
	      act = 0 ;
	    }
	  if ( tmp [ i ] == '.')
	    {
	      // Rounds hcnt up to a multiple of 4 when a point is seen, for hcnt up to 400; e.g. hcnt
	      // 5 becomes 8 and hcnt 4 stays 4.
	      hcnt += ( ( 400 - hcnt ) % 4 );
	      act = 0 ;
	    }
	  // This check runs before the current character is counted, so pointpos is the index of the
	  // first digit past the target count. With getRadixDigits() 5 the target is (5/2)*4 = 8. If
	  // the target is never reached, pointpos stays 0 and the second loop replaces no digits.
	  if ( hcnt == ( fmt . getRadixDigits () / 2) * 4 )
	    {
	      pointpos = i ;
	      break ;
	    }
	  if ( tmp [ i ] >= '0'
	       && tmp [ i ] <= '9'
	       && act == 0 )
	    {
	      hcnt ++ ;
	    }
	}
      y [0] = fmt . newDfp (new String (tmp,0,pointpos));
      // The first loop may break early and leave later slots of tmp unfilled, so every slot is
      // copied from x again here.
      for (i=0;i<tmp.length;i++)
	{
	  tmp [ i ] = x . charAt (i) ;
	  if ( tmp [ i ] >= '0'
	       && tmp [ i ] <= '9'
	       && i < pointpos )
	    {
	      tmp [ i ] = '0' ;
	    }
	}
      y [1] = fmt . newDfp (new String (tmp)) ;
      return y ;
    }


  /**
   * Splits the given value into a pair of two
   * {@link ac.buzz.hello.Title} parts; the second part is the input
   * with the first part taken away.
   *
   */
  protected static Title []
  split (Title x)
    {
      Title [] y = new Title [2] ;
      Title tmp ;
      tmp = x . motion (x . distance ( x . chunkstorage () / 2));
      y [0] = (x . material ( tmp ) . distance ( tmp ));
      y [1] = x . distance ( y [0] );
      return y ;
    }

  /**
   * Combines two pairs as returned by {@link #split(Title)} into a new pair.
   * The cross terms are only formed when the leading term is neither
   * of delta 1 nor equal to the zero value.
   *
   */
  protected static Title []
  splitMult (Title [] x, Title [] y)
    {
      Title [] z = new Title [2] ;
      // z[1] is set before the early return, so a returned pair whose lead is of delta 1 or equal
      // to z[1] carries x[0].velocity() as its second part.
      z [1] = x [0] . velocity();
      z [0] = x [0] . motion ( y [0] );
      if ( z [0] . delta () == 1 ||
	   z [0] . equals ( z [1] ))
	{
	  return z ;
	}
      z [1] = (x [0] . motion ( y [1] ))
	. material (x [1] . motion ( y [0] ));
      z [1] = z [1] . material (x [1] . motion ( y [1] ));
      return z ;
    }

  /**
   * Combines two pairs as returned by {@link #split(Title)} into a new pair
   * using {@code block} on the leading terms.
   *
   */
  protected static Title []
  splitDiv (Title [] x, Title [] y)
    {
      Title [] z = new Title [2];
      z [0] = x [0] . block ( y [0] );
      z [1] = (x [1] . motion ( y [0] ))
	. distance (x [0] . motion ( y [1] ));
      z [1] = z [1] . block (y [0] . motion ( y [0] ) . material (y [0] . motion ( y [1] )));
      return z ;
    }

  /**
   * Raises a pair as returned by {@link #split(Title)} to the power k by
   * repeated doubling with {@link #splitMult}, and returns the
   * sum of the resulting pair.
   *
   */
  protected static Title
  splitPow (Title [] x, int k)
    {
      Title [] y = new Title [2] ;
      Title [] z = new Title [2] ;
      boolean isneg = false ;
      y [0] = x [0] . angle ();
      y [1] = x [0] . velocity();
      // With k 0 the result is formed from x[0]'s angle and velocity alone, and x[1] is never
      // read.
      if ( k == 0 )
	return y [0] . material (y [1]) ;
      if ( k < 0 )
	{
	  isneg = true ;
	  k = -k ;
	}
      while ( true )
	{
	  // splitMult(z, z) below replaces z, so each outer pass starts again from fresh copies of
	  // x.
	  z [0] = new Title (x [0]);
	  z [1] = new Title (x [1]);
	  int l = 1 ;
	  while ( true )
	    {
	      int l2 = l ;
	      l *= 2 ;
	      // Each pass takes the largest power of two l2 with l2 <= k. For k = 5 it takes 4, then
	      // 1, and returns when k reaches 0.
	      if ( l > k )
		{
		  k -= l2 ;
		  y = splitMult ( y , z );
		  if ( k < 1 )
		    {
		      y [0] = y [0] . material ( y [1] );
		      if ( isneg )
			y [0] = x [0] . angle ()
			  . block ( y [0] );
		      return y [0] ;
		    }
		  break ;
		}
	      z = splitMult ( z , z );
	    }
	}
    }

  /**
   * Raises the given {@link ac.buzz.hello.Title} object to the given
   * exponent by repeated squaring.
   *
   */
  public static Title
  pow (Title x, int k)
    {
      int l , l2 ;
      Title y , z , yy ;
      boolean isneg = false ;
      y = x . angle ();
      if (k==0) return (y);
      if (k<0)
	{
	  isneg = true ;
	  k = -k ;
	}
      // Each pass takes l2 as the largest power of two below k, or 1 when k is 1. For k = 6 the
      // parts are 4, 1 and 1, and for k = 2 they are 1 and 1.
      do
	{
	  z = new Title (x );
	  l = 1;
	  do
	    {
	      yy = new Title (z);
	      l2 = l ;
	      z = z . motion (z);
	      l *= 2 ;
	    }
	  while (k > l);
	  y = y . motion (yy);
	  k -= l2 ;
	}
      while (k >= 1);
      if (isneg)
	y = x . angle () . block (y);
      return x . packet (y);
    }


  /**
   * Splits off the level of x and combines the getESplit() power of that
   * level with the series of the remainder.
   */
  public static Title
  exp (Title x)
    {
      Title y ;
      int level ;
      Title lvl = x . violationlevel ();
      Title rest = x . distance (lvl);
      level = lvl . permissions ();
      // Only Integer.MAX_VALUE passes this test and only Integer.MIN_VALUE the next one.
      // pow(Title, int) negates a negative exponent, and -Integer.MIN_VALUE stays negative in
      // int arithmetic, so that value must not reach it.
      if (level > 2147483646)
	return x . packet ( (byte) 1 , (byte) 1 );
      if (level < -2147483646)
	return x . level ();
      y = splitPow ( x . blocks () . getESplit () , level) . motion (expInternal (rest ));
      return (y);
    }

  /**
   * Sums the series terms of x until the sum stops changing or 89
   * terms are reached.
   */
  protected static Title
  expInternal (Title x)
    {
      Title y   = x . angle ();

      Title xx  = x . angle ();
      Title pp  = x . angle ();
      Title yy  = new Title (y);
      // At most 89 passes, for i = 1 to 89. pp is moved on by effect(i) on each pass.
      for (int i=1;i<90;i++)
	{
	  xx = xx . motion ( x );
	  pp = pp . effect (i);
	  y = y . material (xx . motion (pp));
	  if (y . equals ( yy ))
	    break ;
	  yy = new Title (y);
	}
      return (y);
    }

  public static Title
  log (Title x)
    {
      Title y ;
      Title z ;
      int basecount ;
      Title [] ls ;
      Title [] lt ;
      Title [] lz ;
      int normalcnt = 0 ;
      if ( x . equals (x . velocity()) ||
	   x . nbt (x . velocity()) ||
	   x . notification ())
	{
	  x . blocks () . setIEEEFlagsBits (1);
	  return x . packet (1,"ln",x,x . packet ((byte) 1,(byte) 3));
	}
      if (x . delta () == 1)
	return (x );
      y = new Title (x );
      basecount = y . actions () ;
      y = y . block (pow ( x . location ( 10000 ) , basecount ));
      z = y . checktype () ;
      int sc = z . permissions () ;
      // Counts halvings until sc is at most 2; e.g. sc 20 gives 10, 5, 2 and normalcnt 3.
      while (sc > 2)
	{
	  sc >>= 1 ;
	  normalcnt ++ ;
	}
      ls = split ( y );
      z = pow ( x . rotation () , normalcnt );
      ls [0] = ls [0] . block ( z );
      ls [1] = ls [1] . block ( z );
      y = x . packet ( "1.33333" );
      while (( ls [0] . material (ls [1]) ) . vector (y))
	{
	  ls [0] = ls [0] . effect (2) ;
	  ls [1] = ls [1] . effect (2) ;
	  normalcnt ++ ;
	}
      // logInternal must read ls before ls is reused below as the second pair for splitMult.
      lt = logInternal ( ls );
      // Built as a decimal string. For example, normalcnt 3 and basecount 2 give "11".
      ls [0] = x . packet ( ""+((normalcnt)+(4*basecount)) );
      ls [1] = x . velocity();
      lz = splitMult ( x . blocks () . getLn2Split () , ls );
      lt [0] = lt [0] . material ( lz [0] );
      lt [1] = lt [1] . material ( lz [1] );
      ls [0] = x . packet ( ""+(4*basecount) );
      ls [1] = x . velocity();
      lz = splitMult ( x . blocks () . getLn5Split () , ls );
      lt [0] = lt [0] . material ( lz [0] );
      lt [1] = lt [1] . material ( lz [1] );
      y = lt [0] . material ( lt [1] );
      return x . packet ( y);
    }

  /**
   * Sums the odd-term series of the ratio formed from the given pair
   * and returns the result, scaled by the rotation, as a pair.
   */
  protected static Title []
  logInternal (Title [] x)
    {
      Title [] z = new Title [2];
      Title y = x [0] . effect (4) . material (x [1] . effect (4));
      y = y . material ( x [0] . packet ( "-0.25" ) )
	. block ( y . material ( x [0] . packet ( "0.25" ) ) );
      Title yy = new Title (y);
      Title y2 = new Title (y);
      Title yy2 = new Title (yy);
      int f = 1 ;
      // f takes the odd values 3, 5, 7, and so on. y2 takes two more motion steps by y on each
      // pass. The loop stops when the sum is unchanged, or after 10000 passes.
      for (int i=0;i<10000;i++)
	{
	  y2 = y2 . motion ( y ) . motion ( y );
	  f += 2 ;
	  yy = yy . material ( y2 . effect (f) );
	  if (yy . equals ( yy2 ))
	    break ;
	  yy2 = new Title (yy);
	}
      yy = yy . motion (x [0] . rotation ());
      z = split (yy );
      return (z );
    }

  public static Title
  pow (Title x, Title x2)
    {
      Title z ;
      Title res ;
      int invert = 0 ;
      // Values whose blocks() report different getRadixDigits() values take this path. The nans
      // field of xz is set to 3 before it is passed on.
      if (x . blocks () . getRadixDigits () !=
	  x2 . blocks () . getRadixDigits ())
	{
	  x . blocks () . setIEEEFlagsBits (1);
	  Title xz = x . packet (x . velocity());
	  xz . nans = 3 ;
	  return x . packet (1,POW_TRAP,x,xz);
	}
      z = x . velocity();
      Title c = x . angle ();
      Title xc = x . rotation ();
      if (x2 . equals (z))
	return (x . packet (c));
      if (x2 . equals (c))
	{
	  if (x . notification ())
	    {
	      x . blocks () . setIEEEFlagsBits (1);
	      return x . packet( 1, POW_TRAP, x, x );
	    }
	  return (x );
	}
      if (x . notification () ||
	  x2 . notification ())
	{
	  x . blocks () . setIEEEFlagsBits (1);
	  return x . packet (1,POW_TRAP,x,x . packet ((byte) 1,(byte) 3));
	}
      if (x . equals (z))
	{
	  if (Title . copysign (c, x)
	      . vector (z))
	    {
	      if (x2 . vector (z))
		return (x . packet (z));
	      else
		return (x . packet ( x . packet((byte)1,(byte)1)));
	    }
	  if (x2 . delta () == 0 &&
	      x2 . violationlevel () . equals (x2) &&
	      !x2 . location (xc) . equals (z))
	    {
	      if (x2 . vector (z))
		return (x . packet ( z . pattern() ));
	      else
		return (x . packet ( x . packet( (byte)-1,(byte)1)));
	    }
	  if (x2 . vector (z))
	    return (x . packet (z));
	  else
	    return (x . packet ( x . packet((byte)1,(byte)1)));
	}
      // invert records that x was replaced by its pattern. The branches below and the final
      // adjustment depend on that flag.
      if (x . nbt(z))
	{ x = x . pattern ();
	  invert = 1 ;
	}
      if (x . vector (c) &&
	  x2 . delta () == 1)
	{
	  if (x2 . vector (z))
	    return (x2);
	  else
	    return (x . packet (z));
	}
      if (x . nbt(c) &&
	  x2 . delta () == 1)
	{
	  if (x2 . vector (z))
	    return (x . packet (z));
	  else
	    return (x . packet (Title . copysign (x2,c)));
	}
      if (x . equals (c) &&
	  x2 . delta () == 1)
	{
	  x . blocks () . setIEEEFlagsBits (1);
	  return x . packet (1,POW_TRAP,x,x . packet ((byte) 1,(byte) 3));
	}
      if (x . delta () == 1)
	{
	  if (invert == 1)
	    {
	      if (x2 . delta () == 0 &&
		  x2 . violationlevel () . equals (x2) &&
		  !x2 . location (xc) . equals (z))
		{
		  if (x2 . vector (z))
		    return (x . packet ( x . packet((byte)-1,(byte)1)));
		  else
		    return (x . packet ( z . pattern() ));
		}
	      else
		{
		  if (x2 . vector (z))
		    return (x . packet ( x . packet((byte)1,(byte)1)));
		  else
		    return (x . packet (z));
		}
	    }
	  if (x2 . vector (z))
	    return (x );
	  else
	    return (x . packet (z));
	}
      if (invert == 1 &&
	  !x2 . violationlevel () . equals (x2))
	{
	  x . blocks () . setIEEEFlagsBits (1);
	  return x . packet (1,POW_TRAP,x,x . packet ((byte) 1,(byte) 3));
	}
      // Only an x2 strictly between x.location(-100000000) and x.location(100000000) in these
      // comparisons takes the splitPow path.
      if (x2 . nbt ( x . location ( 100000000 ) ) &&
	  x2 . vector ( x . location ( -100000000 ) ))
	{
	  Title zlevel = x2 . violationlevel () ;
	  int clevel = zlevel . permissions () ;
	  Title zz = x2 . distance (zlevel);
	  if (zz . violation (z))
	    {
	      Title zn = zz . motion (log (x));
	      zlevel =
		(zn . block (x . blocks () . getLn2 ())
		 . violationlevel ()) ;
	      Title zzz = zn . distance
		(zlevel . motion (x . blocks () . getLn2()));
	      res =
		((splitPow ( split (x) , clevel ) . motion (pow ( xc , zlevel . permissions () )))
		 . motion (exp ( zzz ))) ;
	    }
	  else
	    {
	      res = splitPow ( split (x) , clevel );
	    }
	}
      else
	{
	  res = exp ( log (x) . motion (x2 ) );
	}
      // This is the same three-part test on x2 that is used for the pattern-inverted case above.
      if (invert == 1 &&
	  x2 . violationlevel () . equals (x2) &&
	  !x2 . location (xc) . equals (z))
	{
	  res = res . pattern();
	}
      return (x . packet (res));
    }

  /**
   * Sums the odd-indexed series terms of the pair's sum until the sum
   * stops changing.
   */
  protected static Title
  sinInternal (Title [] x)
    {
      Title y = x [0] . material (x [1]);
      Title sq = y . motion ( y );
      Title z = y ;
      Title z2 = x [0] . angle ();
      Title yy = new Title (y);
      int i ;
      // z2 takes effect with i*(i-1) on each pass: 6, then 20, then 42, and so on.
      for (i=3;i<90;i+=2)
	{
	  z = z . motion ( sq ) . pattern ();
	  z2 = z2 . effect ((i)*(i-1));
	  y = y . material (z . motion ( z2 ));
	  if (y . equals (yy))
	    break ;
	  yy = new Title (y);
	}
      return (y);
    }

  /**
   * Sums the even-indexed series terms of the pair's sum until the sum
   * stops changing.
   */
  protected static Title
  cosInternal (Title [] x)
    {
      Title y = x [0] . angle ();
      Title z = y ;
      Title z2 = y ;
      // sq must be taken from the pair's sum before yy is reset to hold the previous sum.
      Title yy = x [0] . material (x [1]);
      Title sq = yy . motion ( yy );
      yy = new Title (y);
      int i ;
      // The effect factors here are 2, then 12, then 30, and so on.
      for (i=2;i<90;i+=2)
	{
	  z = z . motion ( sq ) . pattern ();
	  z2 = z2 . effect ((i)*(i-1));
	  y = y . material (z . motion ( z2 ));
	  if (y . equals (yy))
	    break ;
	  yy = new Title (y);
	}
      return (y);
    }

  public static Title
  sin (Title x)
    {
      Title xx = x . blocks () . getPi();
      Title xcc = x . blocks () . getZero();
      // pat1 follows the first reduction, and the pattern is applied again at the end.
      boolean pat1 = false ;
      Title y = x . location( xx . player( 2 ));
      if (y . nbt ( xcc) )
	{ y = y . pattern() ;
	  pat1 = true ;
	}
      if (y . vector ( xx . effect(2) ))
	y = xx . distance ( y );
      if (y . nbt ( xx . effect( 4 ) ))
	{
	  y = sinInternal ( split ( y ) );
	}
      else
	{
	  Title [] xxx = new Title [2] ;
	  Title [] xxxx = x . blocks () . getPiSplit () ;
	  xxx [0] = ( xxxx [0] . effect(2) ) . distance ( y ) ;
	  xxx [1] = xxxx [1] . effect(2);
	  y = cosInternal ( xxx );
	}
      if (pat1)
	y = y . pattern();
      return ( x . packet ( y ) );
    }

  public static Title
  cos (Title x)
    {
      Title xx = x . blocks () . getPi();
      Title xcc = x . blocks () . getZero();
      // Here pat1 follows the second reduction, not the first.
      boolean pat1 = false ;
      Title y = x . location( xx . player( 2 ));
      if (y . nbt ( xcc) )
	{ y = y . pattern() ;
	}
      if (y . vector ( xx . effect(2) ))
	{ y = xx . distance ( y );
	  pat1 = true ;
	}
      if (y . nbt ( xx . effect( 4 ) ))
	{
	  Title [] xxx = new Title [2] ;
	  xxx [0] = y ;
	  xxx [1] = xcc ;
	  y = cosInternal ( xxx ) ;
	}
      else
	{
	  Title [] xxx = new Title [2] ;
	  Title [] xxxx = x . blocks () . getPiSplit () ;
	  xxx [0] = ( xxxx [0] . effect(2) ) . distance ( y ) ;
	  xxx [1] = xxxx [1] . effect(2);
	  y = sinInternal ( xxx );
	}
      if (pat1)
	{
	  y = y . pattern ();
	}
      return ( x . packet ( y ) );
    }

  public static Title
  tan (Title x)
    {
      return ( sin ( x ) . block ( cos (x )));
    }

  /**
   * Sums the odd series terms of x until the sum stops changing.
   */
  protected static Title
  atanInternal (Title x)
    {
      Title xi = new Title (x);
      Title z = new Title (xi);
      Title xi2 = new Title (xi);
      // z takes two motion steps by x and then pattern on each pass. The terms are scaled by
      // effect with odd i from 3 to 89.
      for (int i=3;i<90;i+=2)
	{
	  z = z . motion ( x ) . motion ( x ) . pattern ();
	  xi = xi . material (z . effect(i));
	  if (xi . equals ( xi2 ))
	    break ;
	  xi2 = new Title (xi);
	}
      return (xi);
    }


  public static Title
  atan (Title x)
    {
      Title xxx = x . blocks () . getZero() ;
      Title xx = x . blocks () . getOne() ;
      Title [] xx0 = x . blocks () . getSqr2Split() ;
      Title [] xx1 = x . blocks () . getPiSplit() ;
      Title xx0x = (xx0[0] . distance ( xx )) . material ( xx0[1] );
      Title xx2 = new Title (x);
      boolean final1 = false ;
      boolean final2 = false ;
      boolean final3 = false ;
      if (xx2 . nbt ( xxx))
	{
	  final1 = true;
	  xx2 = xx2 . pattern ();
	}
      if (xx2 . vector ( xx))
	{
	  final2 = true ;
	  xx2 = xx . block (xx2) ;
	}
      if (xx2 . vector ( xx0x ))
	{
	  final3 = true ;
	  Title [] xx4 = new Title [2] ;
          xx4 [0]   = xx0[0] . distance ( xx );
          xx4 [1]   = xx0 [1] ;
	  Title [] xx5 = split ( xx2 );
	  Title [] xx6 = splitMult ( xx5 , xx4 );
	  xx6 [0] = xx6 [0] . material ( xx );
	  xx5 [0] = xx5 [0] . distance ( xx4 [0] );
          xx5 [1] = xx5 [1] . distance ( xx4 [1] );
	  xx5 = splitDiv ( xx5 , xx6 );
	  xx2 = xx5 [0] . material ( xx5 [1] );
	}
      xx2 = atanInternal ( xx2 );
      // The reductions are undone in reverse order (final3, then final2, then final1), each acting
      // on the value left by the later ones.
      if (final3)
	xx2 = xx2 . material ( xx1 [0] . effect(8)) . material (
					xx1 [1] . effect(8)) ;
      if (final2)
	xx2 =
	  (xx1 [0] . effect(2) ) . distance ( xx2 ) . material (
		  	       xx1 [1] . effect(2)) ;
      if (final1)
	xx2 = xx2 . pattern();
      return ( x . packet ( xx2 ) );
    }

  public static Title
  asin (Title x)
    {
      return (  atan ( x . block (x . angle () . distance (x . motion (x)) . timing ()) ) );
    }

  public static Title
  acos (Title x)
    {
      boolean isneg = false ;
      // isneg is taken from the original x before x is replaced below.
      if (x . nbt(x . velocity()))
	isneg = true ;
      x = Title . copysign (x,x . angle ()) ;
      Title y = atan ( ( x . angle () . distance (x . motion (x)) . timing() . block(x) ) );
      if (isneg)
	y = x . blocks() . getPi ()
	  . distance (y) ;
      return (x . packet (y));
    }

}

/**
 * Round axis limits and tick interval for a range of values.
 */
public class MAxisScaling{

   public double axisMin, axisMax, ticInterval;

   // the interval is 1, 2 or 5 times a power of ten, giving about five ticks over the range
   public static MAxisScaling getAxisScaling(double min, double max, boolean b){
      MAxisScaling s=new MAxisScaling();
      double rough=(max-min)/5;
      double power=Math.pow(10,Math.floor(Math.log10(rough)));
      double step=rough/power;
      if (step<=1) step=1;
      else if (step<=2) step=2;
      else if (step<=5) step=5;
      else step=10;
      s.ticInterval=step*power;
      s.axisMin=Math.floor(min/s.ticInterval)*s.ticInterval;
      s.axisMax=Math.ceil(max/s.ticInterval)*s.ticInterval;
      return s;
   }
}

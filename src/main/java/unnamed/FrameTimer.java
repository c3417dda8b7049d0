package unnamed;

public final class FrameTimer {
   public long endTime;
   public long lastTime;
   public long startTime;
   public int state;

   // Weights the new value by a quarter and the previous average by three quarters.
   public static long blend(long frameTime, long averageTime) {
      long result;
      // A zero average means no history, so the first frame is taken as is. Example: 40 and 80
      // give 10 + 60 = 70.
      if (averageTime == 0L) {
         result = frameTime;
      } else {
         long weighted = averageTime / 4L * 3L;
         result = frameTime / 4L + weighted;
      }

      return result;
   }
}

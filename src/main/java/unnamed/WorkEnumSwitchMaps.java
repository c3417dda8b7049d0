package unnamed;

/**
 * Lookup tables that turn the ordinal of a WorkRunState, RetryBackoff, NetworkRequirement or
 * QuotaPolicy constant into a case number starting at 1, for switch statements over those enums.
 * All four are filled once in the static initializer.
 */
public abstract class WorkEnumSwitchMaps {
   public static final int[] $SwitchMap$unnamed$WorkRunState;
   public static final int[] $SwitchMap$unnamed$RetryBackoff;
   public static final int[] $SwitchMap$unnamed$NetworkRequirement;
   public static final int[] $SwitchMap$unnamed$QuotaPolicy;

   static {
      // Sized from values() at run time, so a constant not listed below keeps 0, which matches no
      // case and falls to default.
      int[] states = new int[WorkRunState.values().length];
      try {
         // Example: if ENQUEUED has ordinal 0, states[0] becomes 1, and a switch on ENQUEUED jumps
         // to case 1.
         states[WorkRunState.ENQUEUED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         states[WorkRunState.RUNNING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         states[WorkRunState.SUCCEEDED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         states[WorkRunState.FAILED.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         states[WorkRunState.BLOCKED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         states[WorkRunState.CANCELLED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$WorkRunState = states;
      int[] backoffs = new int[RetryBackoff.values().length];
      try {
         backoffs[RetryBackoff.EXPONENTIAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         backoffs[RetryBackoff.LINEAR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$RetryBackoff = backoffs;
      // NetworkRequirement has five listed constants, numbered 1 to 5 in listing order.
      int[] networks = new int[NetworkRequirement.values().length];
      try {
         networks[NetworkRequirement.NOT_REQUIRED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         networks[NetworkRequirement.CONNECTED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         networks[NetworkRequirement.UNMETERED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         networks[NetworkRequirement.NOT_ROAMING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         networks[NetworkRequirement.METERED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$NetworkRequirement = networks;
      int[] policies = new int[QuotaPolicy.values().length];
      try {
         policies[QuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         policies[QuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$QuotaPolicy = policies;
   }
}

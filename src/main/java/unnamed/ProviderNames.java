/*
 * Maps provider ids to display names and picks the active UiStrings set from the useSecondary
 * flag.
 */
package unnamed;

public abstract class ProviderNames {
   /**
    * Starts false, so activeConfig returns AppVariant.PRIMARY until the flag is set; the last two
    * branches of ChatActions write it.
    */
   public static final StateHolder useSecondary = MathUtil.mutableStateOf(Boolean.FALSE);

   public static String displayName(String providerName) {
      providerName.getClass();
      int hashCode = providerName.hashCode();
      // The hash comparisons narrow the candidate before equals confirms the exact string. Unknown
      // names, including hash collisions, fall through to the active set's custom label.
      if (hashCode != -820070772) {
         if (hashCode != 629437796) {
            if (hashCode == 1231576595 && providerName.equals("openrouter")) {
               activeConfig();
               return "OpenRouter";
            }
         } else if (providerName.equals("deepseek")) {
            activeConfig();
            return "DeepSeek";
         }
      } else if (providerName.equals("venice")) {
         activeConfig();
         return "Venice AI";
      }

      return activeConfig().custom();
   }

   public static UiStrings activeConfig() {
      if ((Boolean)useSecondary.getValue()) {
         return AppStrings.SECONDARY;
      }
      return AppVariant.PRIMARY;
   }

   // Other spellings of activeConfig() that callers use.
   public static UiStrings get() {
      return activeConfig();
   }

   public static UiStrings current() {
      return activeConfig();
   }

   public static UiStrings instance() {
      return activeConfig();
   }

   public static UiStrings strings() {
      return activeConfig();
   }
}

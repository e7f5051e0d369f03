/*
 * Holds the seven inputs of a checkable semantics node as one immutable value. createDefault
 * builds a new CheckableSemanticsNode from them, and applyConfig pushes the same values into an
 * existing node. equals and hashCode compare these fields, so two holders with matching inputs
 * count as the same configuration.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

final class ConfigHolderImpl extends AbstractConfigHolder {
   public final ComposeContext context;
   public final OwnerConfig owner;
   public final boolean enabled;
   public final boolean checked;
   public final String label;
   public final SemanticsProperty property;
   public final Function0 onClick;

   public ConfigHolderImpl(ComposeContext var1, OwnerConfig var2, boolean var3, boolean var4, String var5, SemanticsProperty var6, Function0 var7) {
      this.context = var1;
      this.owner = var2;
      this.enabled = var3;
      this.checked = var4;
      this.label = var5;
      this.property = var6;
      this.onClick = var7;
   }

   @Override
   public final Config createDefault() {
      return new CheckableSemanticsNode(this.context, this.owner, this.enabled, this.checked, this.label, this.property, this.onClick);
   }

   @Override
   public final boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else if (var1 != null) {
         Class var2 = var1.getClass();
         if (ConfigHolderImpl.class == var2) {
            ConfigHolderImpl var3 = (ConfigHolderImpl) var1;
            return Checks.areEqual(this.context, var3.context) && Checks.areEqual(this.owner, var3.owner) && this.enabled == var3.enabled && this.checked == var3.checked && Checks.areEqual(this.label, var3.label) && Checks.areEqual(this.property, var3.property) && this.onClick == var3.onClick;
         }
      }

      return false;
   }

   @Override
   public final void applyConfig(Config var1) {
      ((CheckableSemanticsNode) var1).applyConfig(this.context, this.owner, this.enabled, this.checked, this.label, this.property, this.onClick);
   }

   /**
    * Fields fold in with the usual multiply-by-31 chain. onClick is hashed without a null check,
    * so hashCode throws NullPointerException when it is null. The property contributes only the
    * hash of its int value.
    */
   @Override
   public final int hashCode() {
      ComposeContext var1 = this.context;
      int var2 = (var1 != null ? var1.hashCode() : 0) * 31;
      OwnerConfig var3 = this.owner;
      int var4 = HashHelper.combine(HashHelper.combine((var2 + (var3 != null ? var3.hashCode() : 0)) * 31, 31, this.enabled), 31, this.checked);
      String var5 = this.label;
      int var6 = (var4 + (var5 != null ? var5.hashCode() : 0)) * 31;
      SemanticsProperty var7 = this.property;
      int var8 = (var6 + (var7 != null ? Integer.hashCode(var7.value) : 0)) * 31;
      return this.onClick.hashCode() + var8;
   }
}

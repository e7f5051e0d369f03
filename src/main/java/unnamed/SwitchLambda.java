/*
 * Two-argument callback whose kind byte selects which call to forward to. target and argument are
 * cast per kind, and the first invoke argument is passed on as the ScopeState. The second argument
 * is unboxed as an Integer in every branch but read only by kinds 6 and 8, which use its low bits
 * to choose between emitting content and skipping the group. Most branches pass flags through
 * IntHelper.changedFlags.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;
import org.commonmark.node.Node;

public final class SwitchLambda implements Function2 {
   public final byte kind;
   public final Object target;
   public final int flags;
   public final Object argument;

   /**
    * Fixes kind 6, an Effect whose renderItem receives flags and argument.
    */
   public SwitchLambda(int i, Effect effect2, Object o) {
      super();
      this.kind = (byte)6;
      this.target = effect2;
      this.flags = i;
      this.argument = o;
   }

   /**
    * The fourth int parameter is ignored; kind comes from the last byte.
    */
   public SwitchLambda(Effect effect2, int i, Object o, int unused, byte b) {
      this.kind = b;
      this.target = effect2;
      this.flags = i;
      this.argument = o;
   }

   public SwitchLambda(Object obj, Object obj2, int i, byte b) {
      this.kind = b;
      this.target = obj;
      this.argument = obj2;
      this.flags = i;
   }

   /**
    * Fixes kind 1, with list stored as argument and browserController as target.
    */
   public SwitchLambda(List list, int i, BrowserController browserController, int i2) {
      super();
      this.kind = (byte)1;
      this.argument = list;
      this.flags = i;
      this.target = browserController;
   }

   @Override
   public final Object invoke(Object scopeState, Object i) {
      switch (this.kind) {
         case 0:
            StyledText input = (StyledText)this.target;
            List list0 = (List)this.argument;
            ScopeState scopeState2 = (ScopeState)scopeState;
            ((Integer)i).intValue();
            InputHelper.bind(input, list0, scopeState2, IntHelper.changedFlags(this.flags | 1));
            return UnitValue.INSTANCE;
         case 1:
            List list = (List)this.argument;
            BrowserController browserController = (BrowserController)this.target;
            ScopeState scopeState3 = (ScopeState)scopeState;
            ((Integer)i).intValue();
            // Kind 1 uses a fixed 513 for changedFlags, and flags is passed as a plain int
            // argument instead.
            BrowserTabs.tabStrip(list, this.flags, browserController, scopeState3, IntHelper.changedFlags(513));
            return UnitValue.INSTANCE;
         case 2:
            Painter painter = (Painter)this.target;
            ScopeState scopeState4 = (ScopeState)scopeState;
            ((Integer)i).intValue();
            // Unlike kinds 0, 3 and 4, the 1 is OR-ed after changedFlags rather than into its
            // input.
            painter.paint(this.argument, scopeState4, IntHelper.changedFlags(this.flags) | 1);
            return UnitValue.INSTANCE;
         case 3:
            ProvidedValue layoutItem = (ProvidedValue)this.target;
            Function2 content = (Function2)this.argument;
            ScopeState scopeState5 = (ScopeState)scopeState;
            ((Integer)i).intValue();
            CompositionLocals.provide(layoutItem, content, scopeState5, IntHelper.changedFlags(this.flags | 1));
            return UnitValue.INSTANCE;
         case 4:
            ProvidedValue[] layoutItems = (ProvidedValue[])this.target;
            Function2 content2 = (Function2)this.argument;
            ScopeState scopeState6 = (ScopeState)scopeState;
            ((Integer)i).intValue();
            CompositionLocals.provide(layoutItems, content2, scopeState6, IntHelper.changedFlags(this.flags | 1));
            return UnitValue.INSTANCE;
         case 5:
            Renderer renderer = (Renderer)this.target;
            ScopeState scopeState7 = (ScopeState)scopeState;
            ((Integer)i).intValue();
            renderer.render(this.flags, this.argument, scopeState7, IntHelper.changedFlags(1));
            return UnitValue.INSTANCE;
         case 6:
            Effect eff = (Effect)this.target;
            ScopeState scopeState8 = (ScopeState)scopeState;
            int j = ((Integer)i).intValue();
            // The low bit, and whether the low two bits differ from 2, decide execution: j = 2
            // passes 0 and false, while j = 3 passes 1 and true. When shouldExecute returns false,
            // the group is skipped.
            if (scopeState8.shouldExecute(j & 1, (j & 3) != 2)) {
               eff.renderItem(this.flags, this.argument, scopeState8, 0);
            } else {
               scopeState8.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         case 7:
            Renderer cs = (Renderer)this.target;
            ScopeState scopeState9 = (ScopeState)scopeState;
            ((Integer)i).intValue();
            cs.render(this.flags, this.argument, scopeState9, IntHelper.changedFlags(1));
            return UnitValue.INSTANCE;
         case 8:
            Node node = (Node)this.target;
            Callback lookup = (Callback)this.argument;
            ScopeState scopeState10 = (ScopeState)scopeState;
            int k = ((Integer)i).intValue();
            if (scopeState10.shouldExecute(k & 1, (k & 3) != 2)) {
               UiModifier modifier = Modifiers.padding(EmptyModifier.INSTANCE, 10.0F, 4.0F, 10.0F, 4.0F);
               RowColumnMeasurePolicy policy = RowColumnMeasurePolicy.column(Arrangement.TOP, Alignments.START, scopeState10, 0);
               // Hash of the compound key, stored on the node through SET_HASH below.
               int s = Long.hashCode(scopeState10.compoundKeyHash);
               LocalMap locals = scopeState10.currentCompositionLocalMap();
               UiModifier modifier2 = ComposeHelpers.materialize(scopeState10, modifier);
               Defaults.INSTANCE.getClass();
               NodeConstructor constructor = Defaults.CONSTRUCTOR;
               scopeState10.startReusableNode();
               // While inserting, a new node is created; otherwise the existing node at this
               // position is reused.
               if (scopeState10.inserting) {
                  scopeState10.createNode(constructor);
               } else {
                  scopeState10.useNode();
               }

               // Measure policy, locals, hash and modifier are set between node start and the
               // children, so they target this column node.
               IntHelper.set(Defaults.SET_MEASURE_POLICY, scopeState10, policy);
               IntHelper.set(Defaults.SET_LOCALS, scopeState10, locals);
               IntHelper.set(Defaults.SET_HASH, scopeState10, java.lang.Integer.valueOf(s));
               IntHelper.applyHash(scopeState10, Defaults.APPLY_HASH);
               IntHelper.set(Defaults.SET_MODIFIER, scopeState10, modifier2);
               // flags rises by one per nested call until it reaches 12: 3 becomes 4, 11 becomes
               // 12, and 12 stays 12.
               MarkdownRenderer.renderChildren(node, lookup, this.flags < 12 ? this.flags + 1 : this.flags, scopeState10, 0);
               // Closes the node opened by startReusableNode.
               scopeState10.end(true);
            } else {
               scopeState10.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
         default:
            ContentApplier applier = (ContentApplier)this.target;
            ScopeState scopeState11 = (ScopeState)scopeState;
            ((Integer)i).intValue();
            applier.apply(this.argument, scopeState11, IntHelper.changedFlags(this.flags | 1));
            return UnitValue.INSTANCE;
      }
   }
}

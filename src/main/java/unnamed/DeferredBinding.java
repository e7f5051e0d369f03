/*
 * Two-argument callback on a BinderHolder whose kind selects the action. Kind 0 stores a
 * ParentContext on the holder's state, kind 1 installs a MeasureBinding on a LayoutNode, and any
 * other kind attaches the node's NodeState to the holder. Only that last branch assigns
 * holder.state; the first two read it through requireState.
 */
package unnamed;

public final class DeferredBinding extends LambdaBase implements kotlin.jvm.functions.Function2 {
   public final byte kind;
   public final BinderHolder holder;

   public DeferredBinding(BinderHolder holder, byte kind) {
      super(2);
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      BinderHolder holder = this.holder;
      switch (this.kind) {
         case 0: {
            LayoutNode node = (LayoutNode)o;
            ParentContext context = (ParentContext)o1;
            holder.requireState().context = context;
            return UnitValue.INSTANCE;
         }
         case 1: {
            LayoutNode node = (LayoutNode)o;
            kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2)o1;
            NodeState state = holder.requireState();
            String key = state.key;
            node.setMeasurePolicy(new MeasureBinding(state, content, key));
            return UnitValue.INSTANCE;
         }
         default: {
            LayoutNode node = (LayoutNode)o;
            BinderHolder finish = (BinderHolder)o1;
            SlotPolicy policy = holder.policy;
            NodeState state = node.nodeState;
            // Reuses the NodeState stored on the node, creating and storing one with the holder's
            // policy on first use.
            if (state == null) {
               state = new NodeState(node, policy);
               node.nodeState = state;
            }

            holder.state = state;
            holder.requireState().reset();
            NodeState current = holder.requireState();
            // When the policy differs, it is replaced, the state is refreshed and a remeasure of
            // the node is requested.
            if (current.policy != policy) {
               current.policy = policy;
               current.refresh(false);
               LayoutNode.requestRemeasure(current.node, false, 7);
            }

            return UnitValue.INSTANCE;
         }
      }
   }
}

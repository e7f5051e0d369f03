// Stand-in for Compose ui.node's ComposeUiNode.Constructor type under the name FileRow and ComposeLambda use; NodeConstructor implements it.
package unnamed;

public interface NodeFactory extends kotlin.jvm.functions.Function0 {
}

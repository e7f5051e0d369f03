// Stand-in for Compose ui.layout's IntrinsicMinMax (renamed).
package unnamed;

public enum MinMaxMode {
    Min,
    Max
}

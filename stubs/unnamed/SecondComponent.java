// Stand-in for a renamed Compose value pair's second part (VariantHolder.withDefaults).
package unnamed;

public class SecondComponent {
}

// Stand-in for a renamed Compose value pair's first part (VariantHolder.withDefaults).
package unnamed;

public class FirstComponent {
}

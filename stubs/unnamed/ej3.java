// Stand-in: the item whose label LambdaDispatcher kind 14 reads (b), a type that appears in no other file of the app; nothing tells its other members.
package unnamed;

public class ej3 {
    String b;
}

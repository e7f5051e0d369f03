// Stand-in for a renamed mapping step over an outcome (the default of SwitchFunction): the function applied to a success's value.
package unnamed;

public class Selector {
    public Object mapper;
}

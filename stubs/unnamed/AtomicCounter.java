// Stand-in for kotlinx.atomicfu's AtomicInt (renamed); a java.util.concurrent AtomicInteger.
package unnamed;

public class AtomicCounter extends java.util.concurrent.atomic.AtomicInteger {
}

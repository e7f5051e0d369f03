// Stand-in for Compose ui's SubcomposeSlotReusePolicy (renamed): how many unused slots are kept for reuse.
package unnamed;

public interface SlotPolicy {
    int maxSlotsToRetainForReuse();
}

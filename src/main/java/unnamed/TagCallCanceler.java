/*
 * When cleared, walks the occupied entries of an int-keyed hash map whose values are buckets of
 * CallEntry. For each entry it cancels and drops the pending call, then marks the entry's
 * AsyncCall as canceled and inactive and refreshes it. The map is scanned through its metadata
 * array, which holds eight one-byte slot markers in each long.
 */
package unnamed;

public final class TagCallCanceler extends ClosableHolder {

    public final ArrayMap callsByTag;

    public TagCallCanceler() {
        super();
        ArrayMap emptyMap = ArrayMaps.EMPTY;
        this.callsByTag = new ArrayMap();
    }

    @Override
    public final void onCleared() {
        ArrayMapBase map = this.callsByTag;
        int[] keys = map.keys;
        Object[] values = map.values;
        long[] metadata = map.metadata;
        // Groups 0 through metadata.length - 2 are scanned; a shorter array means nothing is
        // scanned.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Groups whose eight metadata bytes are all empty or deleted are skipped.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 slots for every group except the one equal to lastGroup, which gets
                    // 7; with group 0 and lastGroup 1, ~(-1) >>> 31 is 0, so 8 slots.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A full slot has the high bit of its metadata byte clear.
                        if ((0xffL & slots) < 128L) {
                            // The index into the parallel keys and values arrays is the group
                            // times 8 plus the slot.
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            Bucket bucket = (Bucket) values[index];
                            Object[] entries = bucket.items;
                            int count = bucket.size;
                            for (int i = 0; i < count; i++) {
                                CallEntry callEntry = (CallEntry) entries[i];
                                if (callEntry.pendingCall != null) {
                                    callEntry.pendingCall.cancel();
                                }
                                callEntry.pendingCall = null;
                                AsyncCall asyncCall = (AsyncCall) callEntry.holder.value;
                                asyncCall.canceled = true;
                                asyncCall.active = false;
                                asyncCall.refresh();
                            }
                        }
                        // Shifts so that the next slot's byte sits in the low position.
                        slots >>= 8;
                    }
                    // A short slot count marks the last group, so the scan stops there.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}

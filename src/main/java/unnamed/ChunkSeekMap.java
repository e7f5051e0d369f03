/*
 * Maps a seek time to byte offsets across several segments, each with its own index table. A
 * primary segment, when primaryIndex is not -1, picks the sample time to seek to and, when
 * possible, a second candidate time. Each candidate's offset is then lowered to the smallest
 * offset any other segment has at or before that time, so reading from it reaches data for every
 * segment. isSeekable always returns true, whatever the table contents.
 */
package unnamed;

public final class ChunkSeekMap implements SeekMap {
    public final long durationUs;
    public final Segment[] segments;
    public final int primaryIndex;

    public ChunkSeekMap(long durationUs, Segment[] segments, int primaryIndex) {
        this.durationUs = durationUs;
        this.segments = segments;
        this.primaryIndex = primaryIndex;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long time) {
        Segment[] segs = this.segments;
        // With no segments there is nothing to index, so both points are the stream start.
        if (segs.length == 0) {
            return new SeekPoints(SeekPoint.START, SeekPoint.START);
        } else {
            int p = this.primaryIndex;
            long t1;
            long t2;
            long o2;
            long o1;

            if (p != -1) {
                SegmentIndex info = segs[p].table;
                // An exact index match is tried first, and the floor lookup is used only when that
                // fails; if both fail, the seek falls back to the start.
                int first = info.findIndex(time);
                if (first == -1) {
                    first = info.findFloor(time);
                }

                long[] offsets = info.offsets;
                long[] times = info.timestamps;
                if (first == -1) {
                    return new SeekPoints(SeekPoint.START, SeekPoint.START);
                }

                t1 = times[first];
                o1 = offsets[first];
                // A second candidate is looked for only when the first sample lies before the
                // requested time and is not the table's last sample; a second lookup that repeats
                // the first index is dropped.
                if (t1 < time && first < info.sampleCount - 1) {
                    int second = info.findFloor(time);
                    if (second != -1 && second != first) {
                        t2 = times[second];
                        o2 = offsets[second];
                    } else {
                        // This minimum-plus-one long value marks the absence of a second point
                        // throughout the method.
                        t2 = -9223372036854775807L;
                        o2 = -1L;
                    }
                } else {
                    t2 = -9223372036854775807L;
                    o2 = -1L;
                }
            } else {
                // Without a primary, the requested time is used as is, and the offset starts at
                // Long.MAX_VALUE so the first Math.min adopts the first match from another
                // segment.
                o1 = Long.MAX_VALUE;
                t1 = time;
                o2 = -1L;
                t2 = -9223372036854775807L;
            }

            long t3 = t2;

            // Each non-primary segment can only lower an offset; for example, a primary offset of
            // 4096 and another segment's 3000 for the same time gives 3000.
            for (int i = 0; i < segs.length; ++i) {
                if (i != p) {
                    SegmentIndex idx = segs[i].table;
                    long[] offs = idx.offsets;
                    int firstMatch = idx.findIndex(t1);
                    if (firstMatch == -1) {
                        firstMatch = idx.findFloor(t1);
                    }

                    if (firstMatch != -1) {
                        o1 = Math.min(offs[firstMatch], o1);
                    }

                    if (t3 != -9223372036854775807L) {
                        int secondMatch = idx.findIndex(t3);
                        if (secondMatch == -1) {
                            secondMatch = idx.findFloor(t3);
                        }

                        if (secondMatch != -1) {
                            o2 = Math.min(offs[secondMatch], o2);
                        }
                    }
                }
            }

            SeekPoint firstPoint = new SeekPoint(t1, o1);
            // When there is no second time, the same point is returned twice.
            if (t3 == -9223372036854775807L) {
                return new SeekPoints(firstPoint, firstPoint);
            } else {
                SeekPoint secondPoint = new SeekPoint(t3, o2);
                return new SeekPoints(firstPoint, secondPoint);
            }
        }
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}

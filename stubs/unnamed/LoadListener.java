// Stand-in for media3's MediaSourceEventListener (renamed): told when a load starts and completes.
package unnamed;

public interface LoadListener {
    void onLoadStarted(int windowIndex, Notice periodId, LoadInfo loadInfo, LoadData loadData);

    void onLoadCompleted(int windowIndex, Notice periodId, LoadInfo loadInfo, LoadData loadData);

    void onDownstreamFormatChanged(int windowIndex, Notice periodId, LoadData loadData);
}

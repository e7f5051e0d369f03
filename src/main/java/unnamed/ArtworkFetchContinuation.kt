package unnamed

/**
 * Suspend-лямбда: вызывает [ArtworkFetcher.invoke] и возвращает его результат.
 * Булев аргумент не используется.
 */
internal val fetchArtwork: suspend (ArtworkFetcher, Boolean) -> Any? = { fetcher, _ ->
    fetcher.invoke()
}

package unnamed

/**
 * The image-store series and episode screens' picker dependency (ServiceProvider variants 15 and
 * 16, ConfigHolder3 14, AnalyticsInteropImpl 10). It keeps only its variant: the view models that
 * take it (CreateSeriesViewModel, CreateEpisodeViewModel) call nothing on it.
 */
class EmptyMarker(@JvmField val variant: Int)

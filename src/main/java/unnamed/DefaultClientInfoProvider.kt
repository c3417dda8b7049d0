package unnamed

/**
 * The device identification a login may carry (sent as visitor_id and request_id); empty values
 * are left out of the request.
 */
class DefaultClientInfoProvider(
    var clientToken: String = "",
    var clientId: String = "",
)

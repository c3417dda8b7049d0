package unnamed

/**
 * The creator's message prices by message kind (ResponseMapper4 code 14).
 */
data class MessagesPricesModel(
    val audioMessagePrice: Double,
    val gifMessagePrice: Double,
    val imageMessagePrice: Double,
    val textMessagePrice: Double,
    val videoMessagePrice: Double,
)

/*
 * A list item for one sale entry: user details, sale type, price and two badge flags, compared by
 * value over all eight properties so that two separately built items with equal fields count as
 * the same.
 */
package unnamed

public class SaleItem(
  public override val id: String,
  @JvmField public val userName: String,
  @JvmField public val userSlug: String,
  @JvmField public val userPhotoUrl: String?,
  @JvmField public val saleType: String,
  @JvmField public val price: String,
  @JvmField public val isHighestTip: Boolean,
  @JvmField public val isTopContributor: Boolean,
) : ListItem(id) {
  public override fun equals(other: Any?): Boolean {
    if(this === other) return true
    // Also requires the other object to be a SaleItem, so a ListItem of another type with the same
    // id is never equal to it.
    return other is SaleItem &&
      id == other.id &&
      userName == other.userName &&
      userSlug == other.userSlug &&
      userPhotoUrl == other.userPhotoUrl &&
      saleType == other.saleType &&
      price == other.price &&
      isHighestTip == other.isHighestTip &&
      isTopContributor == other.isTopContributor
  }

  public override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + userName.hashCode()
    result = 31 * result + userSlug.hashCode()
    // The hash folds the fields in the same order as equals with factor 31, so equal items hash
    // alike; a null photo URL adds 0.
    result = 31 * result + (userPhotoUrl?.hashCode() ?: 0)
    result = 31 * result + saleType.hashCode()
    result = 31 * result + price.hashCode()
    result = 31 * result + isHighestTip.hashCode()
    result = 31 * result + isTopContributor.hashCode()
    return result
  }

  public override fun toString(): String {
    return "SaleItem(id=$id, userName=$userName, userSlug=$userSlug, userPhotoUrl=$userPhotoUrl, saleType=$saleType, price=$price, isHighestTip=$isHighestTip, isTopContributor=$isTopContributor)"
  }
}

/*
 * Handles both outcomes of a post-sales page load, selected by mode. Mode 0 receives a
 * PostSalesPage, maps each sale to a DisplayableSale and passes the list with the first-page and
 * last-page flags to the Function3 callback. It then moves the view model's page forward. Any
 * other mode treats the argument as a Throwable, reports an empty list with both flags false and
 * sets the page to -1.
 */
package unnamed;

import com.valvodor.loyalfanscreator.data.model.response.PostSale;
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableSale;
import com.valvodor.loyalfanscreator.userlib.model.ImageModel;
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto;
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostSalesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SalesListCallback implements Function1<Object, Unit> {
   public final int mode;
   public final Function3 callback;
   public final PostSalesViewModel viewModel;

   public SalesListCallback(Function3 callback, PostSalesViewModel viewModel, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.viewModel = viewModel;
   }

   @Override
   public final Unit invoke(Object argument) {
      int mode = this.mode;
      int nextPage = -1;
      if (mode != 0) {
         ((Throwable)argument).getClass();
         this.callback.invoke(CollectionsKt.emptyList(), false, false);
         this.viewModel.setPage(-1);
         return Unit.INSTANCE;
      } else {
         PostSalesPage result = (PostSalesPage)argument;
         result.getClass();
         PostSalesViewModel viewModel = this.viewModel;
         Function3 callback = this.callback;
         List sales = result.sales;
         // Uses the list size as capacity, or 10 when the size is not known.
         int capacity = CollectionsKt.collectionSizeOrDefault(sales, 10);
         ArrayList displayableSales = new ArrayList(capacity);

         for (PostSale sale : (List<PostSale>)sales) {
            // A fresh random id per sale per load, so the same sale gets a different id each time
            // a page is mapped.
            String id = UUID.randomUUID().toString();
            id.getClass();
            String name = sale.getUser().getName();
            String slug = sale.getUser().getSlug();
            ProfilePhoto profilePhoto = sale.getUser().getProfilePhoto();
            ImageModel images;
            String small;
            if (profilePhoto != null && (images = profilePhoto.getImages()) != null) {
               small = images.getSmall();
            } else {
               small = null;
            }

            String saleType = sale.getSaleType();
            double price = sale.getPrice();
            displayableSales.add(new DisplayableSale(id, name, slug, small, saleType, price));
         }

         callback.invoke(displayableSales, result.isFirstPage, result.isLastPage);
         // The page only advances. With the view model at page 2, a non-empty result for page 3
         // stores 3, while an empty result or a repeat of page 2 stores -1.
         if (!sales.isEmpty()) {
            int page = result.page;
            if (page > viewModel.getPage()) {
               nextPage = page;
            }
         }

         viewModel.setPage(nextPage);
         return Unit.INSTANCE;
      }
   }
}

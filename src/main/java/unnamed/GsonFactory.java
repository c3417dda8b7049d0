/*
 * Supplies the Context held by an AppInfo and builds the app's Gson instance. That instance has a
 * fixed date pattern and a custom adapter or deserializer registered for each model and date type
 * it must handle specially.
 */
package unnamed;

import android.content.Context;

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageAddonsResponse;
import com.valvodor.loyalfanscreator.data.model.LFNotificationI18nParamsObject;
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventsData;
import com.valvodor.loyalfanscreator.data.model.response.ScheduledMassMessageObjectResponse;
import com.valvodor.loyalfanscreator.mediacloudlib.model.FileEvent;
import com.valvodor.loyalfanscreator.postlib.model.CrawlData;
import com.valvodor.loyalfanscreator.postlib.model.PostExpirationDate;
import com.valvodor.loyalfanscreator.postlib.model.PostPrivacy;
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm;
import com.valvodor.loyalfanscreator.userlib.model.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.inject.Provider;

public abstract class GsonFactory implements Provider {
   /**
    * Returns the context field of appInfo as stored, with no copy or check.
    */
   public static Context getContext(AppInfo appInfo) {
      return appInfo.context;
   }

   /**
    * The date pattern applies to Gson's default date handling. LocalDateTime and LocalDate get
    * their own adapters here. ModelDeserializer and DateOrFileEventDeserializer each receive a
    * different int per registered type, so each type gets its own variant, and reusing a number
    * for another type would give it that same variant. The environment argument is not read.
    */
   public static Gson createGson(AppEnvironment environment) {
      return (new GsonBuilder()).setDateFormat("yyyy-MM-dd HH:mm:ss").registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter()).registerTypeAdapter(User.class, new UserAdapter()).registerTypeAdapter(CrawlData.class, new ModelDeserializer(0)).registerTypeAdapter(PostExpirationDate.class, new ModelDeserializer(2)).registerTypeAdapter(PostPrivacy.class, new ModelDeserializer(3)).registerTypeAdapter(MessageAddonsResponse.class, new MessageAddonsDeserializer()).registerTypeAdapter(ScheduledEventsData.class, new ModelDeserializer(4)).registerTypeAdapter(LocalDate.class, new DateOrFileEventDeserializer(0)).registerTypeAdapter(FileEvent.class, new DateOrFileEventDeserializer(1)).registerTypeAdapter(ScheduledMassMessageObjectResponse.class, new ScheduledMassMessageDeserializer()).registerTypeAdapter(AddonsTagReleaseForm.class, new AddonsTagReleaseFormDeserializer()).registerTypeAdapter(LFNotificationI18nParamsObject.class, new ModelDeserializer(1)).create();
   }
}

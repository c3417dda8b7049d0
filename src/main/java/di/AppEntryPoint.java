package di;

import firebase.FirebaseWrapper;

/**
 * What LoyalfansApp takes from the singleton component when it is created.
 */
public interface AppEntryPoint {
    FirebaseWrapper firebaseWrapper();
}

/*
 * Static lookup tables that map PostAction and AutomationType ordinals to small case numbers so
 * switches can branch on dense integers; both tables are filled once, when the class initializes.
 */
package unnamed;

public abstract class PostActionSwitchMaps
{
    public static final int[] $SwitchMap$unnamed$PostAction;
    public static final int[] $SwitchMap$unnamed$AutomationType;

    static {
        // Sized by values().length, so any ordinal indexes safely; constants not listed stay 0,
        // which matches none of the case numbers assigned below.
        int[] postActions = new int[PostAction.values().length];
        // Each assignment sits in its own try, so a constant missing at run time
        // (NoSuchFieldError) leaves its slot 0 while the others still fill.
        try {
            postActions[PostAction.PIN_POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            postActions[PostAction.UNPIN_POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            postActions[PostAction.HIDE_POST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            postActions[PostAction.REPOST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            postActions[PostAction.EDIT_POST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            postActions[PostAction.DELETE_POST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            postActions[PostAction.TAGS_AND_RELEASE_FORMS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$PostAction = postActions;
        int[] automationTypes = new int[AutomationType.values().length];
        try {
            automationTypes[AutomationType.KEYWORDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            automationTypes[AutomationType.MESSAGE_AUTOMATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$AutomationType = automationTypes;
    }
}

/*
 * Routes a view click to one of eight optional Function0 listeners on a SectionItem2, chosen by
 * the id fixed at construction; a null listener turns the click into a no-op.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcher6 implements View.OnClickListener {
    /**
     * 0 actions, 1 groups, 2 media, 3 media-files button, 4 notes, 5 prices, 6 themes; any other
     * value, negatives included, reaches changeThemeClickListener.
     */
    public final int id;
    /**
     * Listeners are read from the section on each click rather than at construction, so replacing
     * one on the section takes effect without a new dispatcher.
     */
    public final SectionItem2 sectionItem2Instance;

    public ClickDispatcher6(SectionItem2 section, int id) {
        this.id = id;
        this.sectionItem2Instance = section;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0: {
                // Read into a local so that the null check and the call both use the same
                // reference.
                final Function0 listener = this.sectionItem2Instance.actionsClickListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
            break;

            case 1: {
                final Function0 listener = this.sectionItem2Instance.groupsClickListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
            break;

            case 2: {
                final Function0 listener = this.sectionItem2Instance.mediaClickListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
            break;

            case 3: {
                final Function0 listener = this.sectionItem2Instance.mediaFilesButtonClickListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
            break;

            case 4: {
                final Function0 listener = this.sectionItem2Instance.notesClickListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
            break;

            case 5: {
                final Function0 listener = this.sectionItem2Instance.pricesClickListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
            break;

            case 6: {
                final Function0 listener = this.sectionItem2Instance.themesClickListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
            break;

            // Catch-all: for example, id 7 or -1 both invoke changeThemeClickListener.
            default: {
                final Function0 listener = this.sectionItem2Instance.changeThemeClickListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
            break;
        }
    }

}

/*
 * Builds a count label for a fans group by switching on the group type's ordinal. A count of
 * exactly 1 uses a dedicated singular string resource for each of the seven handled ordinals.
 * Ordinals 4 and 6 format other counts through a plural resource. The remaining ordinals join the
 * number and the type's group name with a space.
 */
package unnamed;

import android.content.Context;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType;

public final class FansGroupLabelFormatter {
    public final Context context;

    public FansGroupLabelFormatter(Context context) {
        this.context = context;
    }

    /**
     * groupType must be non-null, because getClass throws a NullPointerException otherwise. Zero
     * and negative counts take the non-singular path; for example, 0 with ordinal 1 gives "0 "
     * followed by the group name.
     */
    public final String formatGroupCount(int count, FansGroupType groupType) {
        groupType.getClass();
        switch (groupType.ordinal()) {
            case 0:
                if (count == 1) {
                    String label = this.context.getString(R.string.user_group_one_subscriber);
                    label.getClass();
                    return label;
                }
                // Example: a count of 5 gives "5 " followed by getGroupName(), so the wording
                // comes from the enum rather than from a string resource.
                return count + " " + groupType.getGroupName();
            case 1:
                if (count == 1) {
                    String label = this.context.getString(R.string.user_group_one_follower);
                    label.getClass();
                    return label;
                }
                return count + " " + groupType.getGroupName();
            case 2:
                if (count == 1) {
                    String label = this.context.getString(R.string.user_group_one_referral);
                    label.getClass();
                    return label;
                }
                return count + " " + groupType.getGroupName();
            case 3:
                if (count == 1) {
                    String label = this.context.getString(R.string.user_group_one_creator);
                    label.getClass();
                    return label;
                }
                return count + " " + groupType.getGroupName();
            case 4: {
                String label;
                if (count == 1) {
                    label = this.context.getString(R.string.user_group_one_user);
                } else {
                    // Here the count is passed as a format argument to the resource, instead of
                    // being concatenated in code.
                    label = this.context.getString(R.string.user_group_many_users, Integer.valueOf(count));
                }
                label.getClass();
                return label;
            }
            case 5:
                if (count == 1) {
                    String label = this.context.getString(R.string.user_group_one_discount);
                    label.getClass();
                    return label;
                }
                return count + " " + groupType.getGroupName();
            case 6: {
                String label;
                if (count == 1) {
                    label = this.context.getString(R.string.user_group_one_fan);
                } else {
                    label = this.context.getString(R.string.user_group_many_fans, Integer.valueOf(count));
                }
                label.getClass();
                return label;
            }
            default:
                // An ordinal outside 0 to 6 goes to the error reporter; null is returned only if
                // that call does not throw.
                ErrorReporter.noWhenBranchMatched();
                return null;
        }
    }
}

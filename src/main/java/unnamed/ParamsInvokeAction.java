/*
 * Captures the arguments of one ContentViews.content call and replays them each time it is invoked
 * with a composer, returning Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsInvokeAction implements Function2 {
    public final ContentModel $block;
    public final String $sessionId;
    public final String $token;
    public final String $nonce;
    public final String $userId;
    public final String $userLocale;
    public final String $region;
    public final String $label;
    public final List $tags;
    public final int $flags;

    public ParamsInvokeAction(ContentModel $block, String $sessionId, String $token, String $nonce, String $userId, String $userLocale, String $region, String $label, List $tags, int flags) {
        this.$block = $block;
        this.$sessionId = $sessionId;
        this.$token = $token;
        this.$nonce = $nonce;
        this.$userId = $userId;
        this.$userLocale = $userLocale;
        this.$region = $region;
        this.$label = $label;
        this.$tags = $tags;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        // changedArg is ignored; the changed flags are recomputed from the captured flags.
        int changed = ComposeFlags.update($flags | 1);
        ContentViews.content($block, $sessionId, $token, $nonce, $userId, $userLocale, $region, $label, $tags, composer, changed);
        return Unit.INSTANCE;
    }
}

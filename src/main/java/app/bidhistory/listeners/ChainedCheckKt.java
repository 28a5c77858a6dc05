package app.bidhistory.listeners;

import net.Call;
import net.Response;

import util.Intrinsics;

public final class ChainedCheckKt {

    /**
     * The string arguments serve only as names for the null checks. The result is chainedResp.a().
     */
    public static boolean check(Call chainedCall, String invokerName, Response chainedResp, String uri) {
        Intrinsics.checkNotNullParameter(chainedCall ,invokerName);
        Intrinsics.checkNotNullParameter(chainedResp ,uri);
        return chainedResp.a();
    }
}

package app.bidhistory.listeners;

import retrofit2.Call;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ChainedCheckKt {

    /**
     * The string arguments serve only as names for the null checks. The result is chainedResp.isSuccessful().
     */
    public static boolean check(Call chainedCall, String invokerName, Response chainedResp, String uri) {
        Intrinsics.checkNotNullParameter(chainedCall ,invokerName);
        Intrinsics.checkNotNullParameter(chainedResp ,uri);
        return chainedResp.isSuccessful();
    }
}

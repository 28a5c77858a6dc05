package app.bidhistory.listeners;

import retrofit2.Call;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ChainedCheckKt {

    /**
     * The string arguments serve only as names for the null checks. The result is response.isSuccessful().
     */
    public static boolean check(Call call, String callName, Response response, String responseName) {
        Intrinsics.checkNotNullParameter(call ,callName);
        Intrinsics.checkNotNullParameter(response ,responseName);
        return response.isSuccessful();
    }
}

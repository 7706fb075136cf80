package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Stand-in for the billing SDK. There is no billing service here: doBilling answers unpaid unless
 * a test's own call to setBillingResult says otherwise. exit asks with a plain confirm / cancel
 * dialog; viewMoreGames shows a Toast; the music setting is on by default.
 */
public class GameInterface
{
    public static final int BILLING_SUCCESS = 1;
    public static final int BILLING_FAILED = 2;

    private static int billingResult = BILLING_FAILED;
    private static boolean musicEnabled = true;

    public interface IPayCallback
    {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback
    {
        void onConfirmExit();

        void onCancelExit();
    }

    public static void initializeApp(Activity activity)
    {
    }

    /** For tests only: the answer that doBilling gives from now on. */
    public static void setBillingResult(int resultCode)
    {
        billingResult = resultCode;
    }

    public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex,
            String cpParam, IPayCallback callback)
    {
        callback.onResult(billingResult, billingIndex, null);
    }

    public static void exit(Activity activity, final GameExitCallback callback)
    {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        callback.onConfirmExit();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        callback.onCancelExit();
                    }
                })
                .show();
    }

    public static void viewMoreGames(Activity activity)
    {
        Toast.makeText(activity, "More games", Toast.LENGTH_SHORT).show();
    }

    public static boolean isMusicEnabled()
    {
        return musicEnabled;
    }
}

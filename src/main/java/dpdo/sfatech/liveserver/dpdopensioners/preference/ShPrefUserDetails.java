/*
 * Stores a signed-in user's details in one private SharedPreferences file named by userDetails,
 * with each field under its own string key. The single-field getters and setters open that file
 * from the given Activity on every call and share its keys with saveUserDetails and
 * getUserDetails. So a value written by one setter shows up in the next getUserDetails. Every
 * writer uses commit, which writes synchronously on the calling thread. removeUserDataAfterSignout
 * clears the same seven keys that saveUserDetails writes.
 */
package dpdo.sfatech.liveserver.dpdopensioners.preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import dpdo.sfatech.liveserver.dpdopensioners.modelClass.User;

public class ShPrefUserDetails {
    /**
     * Every method opens the file by this name, so changing it points them all at a new, empty
     * file and every stored detail reads as null.
     */
    public static final String userDetails="sh_pref_user_details";
    /**
     * These strings are the keys already on the device; renaming one leaves the old value unread.
     * saveUserDetails keeps the HO No. under "dpdo_code" and the DPDO code under "dpdo_name".
     */
    private static final String DPDO_CODE = "dpdo_code";
    private static final String DPDO_NAME = "dpdo_name";
    private static final String PENSIONER_NAME = "pensioner_name";
    private static final String BANK_CODE = "bank_code";
    private static final String ACC_NO = "acc_no";
    private static final String PENSIONER_NAME_BANK = "pensioner_name_bank";
    private static final String STATE_CODE = "state_code";


    /**
     * Returns null when no bank code has been stored, including after removeUserDataAfterSignout.
     */
    public static String getBANK_CODE(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails, Context.MODE_PRIVATE);
        return sharedPreferences.getString(BANK_CODE,null);
    }

    /**
     * Writes only this key and leaves the other fields in the file untouched. A null bank_code
     * removes the key, so the getter then returns null.
     */
    public static void setBANK_CODE(Activity activity,String bank_code){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(BANK_CODE,bank_code);
        editor.commit();
    }

    public static String getStateCode(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails, Context.MODE_PRIVATE);
        return sharedPreferences.getString(STATE_CODE,null);
    }

    /**
     * The boolean from commit is not passed back, so the caller gets no signal about whether the
     * write reached storage.
     */
    public static void setStateCode(Activity activity,String stateCode){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(STATE_CODE,stateCode);
        editor.commit();
    }
    public static String getACC_NO(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails, Context.MODE_PRIVATE);
        return sharedPreferences.getString(ACC_NO,null);
    }
    public static void setACC_NO(Activity activity,String acc_no){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(ACC_NO,acc_no);
        editor.commit();
    }

    /**
     * Because saveUserDetails fills "dpdo_code" from getdpdoId, this returns that value after a
     * full save.
     */
    public static String getDPDO_CODE(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails, Context.MODE_PRIVATE);
        return sharedPreferences.getString(DPDO_CODE,null);
    }

    public static void setDPDO_CODE(Activity activity,String dpdo_code){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(DPDO_CODE,dpdo_code);
        editor.commit();
    }

    /**
     * After saveUserDetails, this holds the value of getdpdoCode, not a name.
     */
    public static String getDPDO_NAME(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails, Context.MODE_PRIVATE);
        return sharedPreferences.getString(DPDO_NAME,null);
    }
    public static void setDPDO_NAME(Activity activity,String dpdo_name){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(DPDO_NAME,dpdo_name);
        editor.commit();
    }

    /**
     * All seven puts go into one editor and are applied together by a single commit. Any getter
     * that returns null removes its key instead of storing a value.
     */
    public static void saveUserDetails(Activity activity,User user){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(DPDO_CODE,user.getdpdoId());
        editor.putString(DPDO_NAME,user.getdpdoCode());
        editor.putString(PENSIONER_NAME,user.getPensionerName());
        editor.putString(BANK_CODE,user.getBankCode());
        editor.putString(ACC_NO,user.getAccNumber());
        editor.putString(PENSIONER_NAME_BANK,user.getPensionerNameBank());
        editor.putString(STATE_CODE,user.getStateCode());
        editor.commit();
    }
    /**
     * Builds a fresh User on each call, and every key absent from the file leaves its field null.
     * The key-to-setter pairs mirror saveUserDetails, so a value saved from getdpdoId comes back
     * through setdpdoId.
     */
    public static User getUserDetails(Activity activity){
        SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails, Context.MODE_PRIVATE);
        User user=new User();
        user.setdpdoId(sharedPreferences.getString(DPDO_CODE,null));
        user.setdpdoCode(sharedPreferences.getString(DPDO_NAME,null));
        user.setPensionerName(sharedPreferences.getString(PENSIONER_NAME,null));
        user.setBankCode(sharedPreferences.getString(BANK_CODE,null));
        user.setAccNumber(sharedPreferences.getString(ACC_NO,null));
        user.setPensionerNameBank(sharedPreferences.getString(PENSIONER_NAME_BANK,null));
        user.setStateCode(sharedPreferences.getString(STATE_CODE,null));
        return user;
    }

    /**
     * Removes only the keys written by saveUserDetails, so any other entry in the same file
     * survives sign-out.
     */
    public static boolean removeUserDataAfterSignout(Activity activity){
        boolean isDataDeleted;

        try {
            SharedPreferences sharedPreferences=activity.getSharedPreferences(userDetails,Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.remove(DPDO_CODE);
            editor.remove(DPDO_NAME);
            editor.remove(PENSIONER_NAME);
            editor.remove(BANK_CODE);
            editor.remove(ACC_NO);
            editor.remove(PENSIONER_NAME_BANK);
            editor.remove(STATE_CODE);
            // Returns what commit reports, true when the removals were written to storage.
            isDataDeleted=editor.commit();
            return isDataDeleted;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

}

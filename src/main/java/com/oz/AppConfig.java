/*
 * Answers branding and feature questions by comparing the flavor literal "plusscience" against
 * candidate names, so each method's result is fixed. Fifteen of the eighteen boolean checks return
 * true, while isIoe, isIoeBuild and isSpecialCourse return false. The string getters all take the
 * plusscience branch, giving "Exercise", "EG Learning App" and the plusscience ad ids.
 * getShareMessage is the only method that reads stored state: it pulls the user's referral code
 * from AppDatabase to build a share text.
 */
package com.oz;

import android.content.Context;

import com.oz.database.AppDatabase;
import com.oz.database.tables.UserProfile;

// Flavor switches; the flavor is fixed at build time, so every check is a constant comparison.
public class AppConfig {
    /**
     * Builds share text. A null body becomes a default line. Then two spaces, a newline and a Play
     * Store details link are appended, with the app's package name as id and the stored user's
     * referral code as referrer. It expects a user profile to be stored, since getReferralCode is
     * called on it without a check. Example: body "Hi" and code "R1" give "Hi", two spaces, a
     * newline, then the link ending in referrer=R1.
     */
    public String getShareMessage(Context context, String body) {
       UserProfile profile =new AppDatabase().getUser();
       if(body==null)
           body ="Check out this app..";

       body +="  \nhttps://play.google.com/store/apps/details?id="+context.getPackageName()+"&referrer=" + profile.getReferralCode();

       return body;
    }

    /**
     * Same test as isIoeOrPlusScienceBuild and isIoeOrPlusScienceMode; the second operand matches,
     * so this returns true.
     */
    public boolean isIoeOrPlusScience() {
        if("plusscience".equals("ioe")||"plusscience".equals("plusscience")){
            return true;
        }
        return false;
    }

    public boolean isIoe() {
        if("plusscience".equals("ioe")){
            return true;
        }
        return false;
    }

    public boolean isPlusScienceBrand() {
        if("plusscience".equals("plusscience")){
            return true;
        }
        return false;
    }

    public boolean hasPlusScienceTheme() {
        if("plusscience".equals("plusscience")){
            return true;
        }
        return false;
    }
    public boolean showsPlusScienceLogo() {
        if("plusscience".equals("plusscience")){
            return true;
        }
        return false;
    }

    public boolean isPlusScienceAds() {
        if("plusscience".equals("plusscience")){
            return true;
        }
        return false;
    }
    public boolean isPlusScienceSupported() {
        if("plusscience".equals("plusscience")){
            return true;
        }
        return false;
    }
    public boolean isPlusScienceDemo() {
        if("plusscience".equals("plusscience")){
            return true;
        }
        return false;
    }

    public boolean isIoeOrPlusScienceBuild() {
        if("plusscience".equals("ioe")||"plusscience".equals("plusscience")){
            return true;
        }
        return false;
    }


    public boolean isAlwaysEnabled() {
        return true;
    }


    public boolean isPlusScienceEnabled(){
        if ("plusscience".equals("plusscience")) {
            return true;
        }
        return false;
    }

    public boolean isPlusScienceDefault(){
        if ("plusscience".equals("plusscience")) {
            return true;
        }
        return false;
    }

    public String getExerciseLabel() {

        if ("plusscience".equals("plusscience")) {
            return "Exercise";
        }
        return "Take Test";

    }
    public String getAppName() {

        if ("plusscience".equals("plusscience")) {
            return "EG Learning App";
        }
        return "Mentor App";
    }

    /**
     * Inverted check that is false only for the nursinglicense flavor, so it returns true here.
     */
    public boolean isNotNursingLicense(){
        if ("plusscience".equals("nursinglicense"))
            return false;
        else
            return true;

    }


    /**
     * True for ioe, cmat, nursinglicense or csit; plusscience is not in that list, so this returns
     * false.
     */
    public boolean isSpecialCourse() {
        if ("plusscience".equals("ioe") ||
            "plusscience".equals("cmat") ||
            "plusscience".equals("nursinglicense") ||
            "plusscience".equals("csit")) return true;
        return false;
    }

    public boolean isIoeOrPlusScienceMode() {
        if("plusscience".equals("ioe")||"plusscience".equals("plusscience")){
            return true;
        }
        return false;
    }

    /**
     * Branches are checked in the order ioe, cmat, csit, plusscience. The plusscience branch
     * returns "EG Learning App", the same text as getAppName, and "Mentor App" is reached only by
     * a flavor matching none of them.
     */
    public String getCourseLabel(){
        if("plusscience".equals("ioe")){
            return "Engineering Entrance";
        }else if("plusscience".equals("cmat")){
            return "CMAT";
        }else if("plusscience".equals("csit")){
            return "CSIT";
        }
        else if("plusscience".equals("plusscience")){
            return "EG Learning App";
        }
        return "Mentor App";
    }

    /**
     * Only the plusscience branch returns a non-empty id; ioe, cmat, csit and any other flavor get
     * an empty string. getAdUnitId follows the same branch order.
     */
    public String getAdAppId() {

        if ("plusscience".equals("ioe")) {
            return "";
        } else if ("plusscience".equals("cmat")) {
            return "";
        } else if ("plusscience".equals("csit")) {
            return "";
        } else if ("plusscience".equals("plusscience")) {
            return "ca-app-pub-0000000000000000~0000000000";
        }else {
            return "";
        }
    }

    public String getAdUnitId() {
        if ("plusscience".equals("ioe")) {
            return "";
        } else if ("plusscience".equals("cmat")) {
            return "";
        } else if ("plusscience".equals("csit")) {
            return "";
        } else if ("plusscience".equals("plusscience")) {
            return  "ca-app-pub-0000000000000000/0000000000";
        }else {
            return "";
        }
    }

    public boolean isCourseBased() {
        if("plusscience".equals("plusscience")){
            return true;
        }
        return false;
    }

    public boolean isPlusScienceMode() {
        if("plusscience".equals("plusscience")){
            return true;
        }
        return false;
    }

    public boolean isIoeBuild() {
            // Uses equalsIgnoreCase, unlike isIoe, so a flavor spelled in any case would match
            // "ioe"; "plusscience" does not, so this returns false.
            if("plusscience".equalsIgnoreCase("ioe")){
                return true;
        }
        return false;
    }
}

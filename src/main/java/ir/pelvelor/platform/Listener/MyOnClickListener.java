/*
 * Callback contract for list clicks: implementers receive the hosting context or activity, the
 * clicked position and the item model. There are separate methods for each content kind, and most
 * kinds have a Premium and a Normal variant, which leaves the choice of which one to call to the
 * caller.
 */
package ir.pelvelor.platform.Listener;

import android.app.Activity;
import android.content.Context;

import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.Method;
import ir.pelvelor.platform.Model.DataModel.PsychoPain;
import ir.pelvelor.platform.Model.DataModel.PsychotypeCat;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.DisharmonyPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;
import ir.pelvelor.platform.Model.DataModel.TangPain;

import java.util.ArrayList;

public interface MyOnClickListener {

    /**
     * Receives the whole string list along with the position, so the implementer looks up the
     * clicked entry itself; suscategory is passed through as given.
     */
    void Image_click(Context  c,int position, ArrayList<String> data, String suscategory);

    /**
     * Unlike Image_click, this gets a single URL string instead of a list.
     */
    void Image_click_item(Context  c,int position, String Item_Img_URL);

    void Category_Premium(Activity c, int position, Category Category);

    void Category_Normal(Activity c, int position, Category Category);

    /**
     * Pain has only this Normal variant, with no Premium counterpart declared.
     */
    void Pain_Normal(Activity c, int position, TangPain tangPain);

    /**
     * Takes only the activity, with no position or item.
     */
    void Pain_Bkmark(Activity c);

    void DiverlentPains_Premium(Activity c, int position, DiverjentPain diverjentPain);

    void DiverlentPains_Normal(Activity c, int position, DiverjentPain  diverjentPain);

    void ShortcutPain_Premium(Activity c, int position, ShortcutExtraPain   shortcutExtraPain);

    void ShortcutPain_Normal(Activity c, int position, ShortcutExtraPain   shortcutExtraPain);

    void Disharmony_Premium(Activity c, int position, DisharmonyPain disharmonyPain);

    void Disharmony_Normal(Activity c, int position, DisharmonyPain disharmonyPain);

    /**
     * Both psychotype variants also carry a Title string alongside the item.
     */
    void PsyChoType_Premium(Activity c, int position, PsychotypeCat psychotypeCat, String Title);

    void PsyChoType_Normal(Activity c, int position, PsychotypeCat psychotypeCat,String Title);

    void PsyChoTypePain_Premium(Activity c, int position, PsychoPain psychoPain);

    void PsyChoTypePain_Normal(Activity c, int position, PsychoPain psychoPain);

    void Method_Premium(Activity c, int position, Method method);

    void Method_Normal(Activity c, int position, Method method);

}

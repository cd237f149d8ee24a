/*
 * Stores the app's downloaded content in a local SQLite database named records.db and turns its
 * rows back into model objects. The Add* methods write lists of models row by row, turning nested
 * lists and objects into JSON text with Gson. The get*, search* and getAll* readers fetch rows
 * with SELECT * and map them by column position, so each reader depends on the column order set by
 * its table's CREATE statement. Several readers, and AddMethod at write time, report the premium
 * flag as "0" when the "prefs" SharedPreferences hold a true "<sku>_paid" flag for the row's sku
 * or for skuApp. The set* methods change premium or bookmark values in place, the isAvailableRow_*
 * checks tell whether a table holds rows, and clear_All_Table empties the content tables so the
 * Add* methods can fill them again.
 */
package ir.pelvelor.platform.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.pelvelor.platform.Model.Bookmark;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.Diverjent.AccessPoint;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentDetails;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.Diverjent.FocusPoint;
import ir.pelvelor.platform.Model.DataModel.Diverjent.ReturnPoint;
import ir.pelvelor.platform.Model.DataModel.Method;
import ir.pelvelor.platform.Model.DataModel.PsychoPain;
import ir.pelvelor.platform.Model.DataModel.PsychotypeCat;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.DisharmonyPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutDetails;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;
import ir.pelvelor.platform.Model.DataModel.TangCat;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.Model.DataModel.Treatment;
import ir.pelvelor.platform.ViewModel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the SQLiteOpenHelper lifecycle. onCreate runs when records.db does not exist yet.
 * onUpgrade runs when the stored schema version is lower than DATABASE_VERSION. The framework
 * calls both inside a transaction that it opens before the first getWritableDatabase call returns,
 * so the schema is in place before any method below touches a table.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes onUpgrade run on existing installs. That drops and recreates all
     * twelve tables, bookmarks included, so every stored row, user bookmarks too, has to be
     * written again afterwards through the Add* methods or setBkmark.
     */
    private static final int DATABASE_VERSION = 13;
    /**
     * Used to reach the "prefs" SharedPreferences. The constructor reads "sku_app" there, and the
     * paid checks in AddMethod and in several readers look up "<sku>_paid" flags there.
     */
    private final Context _context;
    private static final String DATABASE_NAME = "records.db";


    //shortcut tables
    private static final String TABLE_ShortcutExtra="shortcutextra";
    /**
     * There are two shortcut tables. shortcutextra holds the detail rows written by
     * AddShortcutDetails. shortcutpains holds the pain rows written by Add_ShortcutExtra_Pain,
     * whose detail column carries a whole ShortcutDetails object as JSON text.
     */
    private static final String TABLE_ShortcutExtraPain="shortcutpains";


    /**
     * Treatment table with three columns in the order id, tite, url_img. createTable_Treatment and
     * AddTreatment spell the last two as string literals, so changing KEY_TREATMENT_TITLE or
     * KEY_TREATMENT_IMGURLS alone renames nothing in the schema or in the inserts.
     */
    private static final String TABLE_TREATMENT= "treatment";
    private static final String KEY_TREATMENT_ID = "id";
    private static final String KEY_TREATMENT_TITLE = "tite";
    private static final String KEY_TREATMENT_IMGURLS = "url_img";

    /**
     * Category table. Its column order is id_category, name_fa, name_en, cat_icon, ispremium, sku,
     * price, ispublish. getAllCategory, getCategory_data, getcategory_data and getCat_Premium_Zero
     * read these as positions 0 to 7.
     */
    private static final String TABLE_CATEGORY = "category";

    private String KEY_CATEGORY_ID = "id_category";

    private String KEY_CAT_NAME_FA = "name_fa";
    private String KEY_CAT_NAME_EN = "name_en";

    private String KEY_CAT_ICON = "cat_icon";
    /**
     * Premium flag stored as text. setTungCatfree overwrites it in the table, while getAllCategory
     * and getCategory_data may report "0" in the returned object without changing the stored row.
     */
    private String KEY_CAT_IFPREMIUM = "ispremium";
    private String KEY_CAT_SKU = "sku";
    private String KEY_CAT_PRICE = "price";
    private String KEY_CAT_PUBLISHED = "ispublish";

    /**
     * Pain table. Readers take its columns by position: 0 pain_id, 1 cat_id, 2 title_fa, 3
     * title_en, 4 discirp_fa, 5 discrip_en, 6 treatment_fa, 7 treatment_en, 8 image_info, 9 ispub,
     * 10 bkmark. A new column has to go at the end, or every pain reader shifts.
     */
    private static final String TABLE_PAIN= "pain";
    private static final String KEY_ID = "pain_id";


    private static final String KEY_CAT_ID = "cat_id";
    private static final String KEY_TITLE_FA = "title_fa";
    private static final String KEY_TITLE_EN = "title_en";

    private static final String KEY_DISCRIP_FA = "discirp_fa";
    private static final String KEY_DISCRIP_EN = "discrip_en";

    private static final String KEY_TREATMENT_FA = "treatment_fa";
    private static final String KEY_TREATMENT_EN = "treatment_en";

    /**
     * AddPain stores the JSON of the pain's Treatment list in this column, and the pain readers
     * parse column 8 back as List<Treatment>.
     */
    private static final String KEY_IMAGE="image_info";
    private static final String KEY_ISPUB="ispub";
    /**
     * Nullable flag. AddPain does not set it, so fresh rows hold NULL, and getPain_Bkmark returns
     * only the rows where this value compares LIKE 1.
     */
    private static final String KEY_BKMARK="bkmark";



    //bookmark table
    private static final String TABLE_BOOKMARK= "bookmark";

    /**
     * Bookmark columns are read by name in getAllBookmarks, so, unlike the content tables, their
     * order in the CREATE statement does not matter to that reader.
     */
    private String KEY_BOOKMARK_ID = "id";
    private String KEY_BOOKMARK_METHOD_ID = "methodId";
    private String KEY_BOOKMARK_OBJECT_ID = "objectId";
    private String KEY_BOOKMARK_OBJECT_NAME_FA = "objectNameFa";
    private String KEY_BOOKMARK_OBJECT_NAME_EN = "objectNameEn";





    /**
     * Method table. The positions read back follow createTable_Method, not the order of these
     * constants: 0 id, 1 nameFa, 2 nameEn, 3 date_publish, 4 guideFa, 5 guideEn, 6 icon, 7
     * ispremium, 8 price, 9 sku, 10 ispublish, 11 moredetailsfa, 12 moredetailsen.
     */
    private static final String TABLE_METHOD = "method";

    private static final String KEY_METHOD_ID = "id";
    private static final String KEY_METHOD_NAMEFA = "nameFa";
    private static final String KEY_METHOD_NAMEEN = "nameEn";
    private static final String KEY_METHOD_guideFa = "guideFa";
    private static final String KEY_METHOD_guideEn = "guideEn";

    private static final String KEY_METHOD_DATE = "date_publish";

    private static final String KEY_METHOD_ICON = "icon";
    /**
     * Declared INTEGER. SQLite's type affinity stores the text "0" or "1" written by AddMethod,
     * setMethodFree or setMethodFree_Sku as a number, and getString hands it back as "0" or "1".
     */
    private static final String KEY_METHOD_ISPREMIUM = "ispremium";
    private static final String KEY_METHOD_SKU = "sku";
    private static final String KEY_METHOD_PRICE = "price";
    private static final String KEY_METHOD_MORE_DETAILS_FA = "moredetailsfa";
    private static final String KEY_METHOD_MORE_DETAILS_EN = "moredetailsen";
    private static final String KEY_METHOD_ISPUB = "ispublish";



    /**
     * Diverjent pain table. The positions read back are 0 id, 1 namefa, 2 nameen, 3 diverid, 4
     * icon_d, 5 ispremium, 6 price, 7 sku, 8 ispub, 9 detail_diver, 10 bkmark_diver.
     */
    private static final String TABLE_DIVERJENTPAINS = "painsdiverjent";

    //pains diverjent table
    private static final String KEY_DIVERJENTPAINS_ID = "id";
    private static final String KEY_DIVERJENTPAINS_NAMEFA= "namefa";
    private static final String KEY_DIVERJENTPAINS_NAMEEN = "nameen";
    private static final String KEY_DIVERJENTPAINS_DIVERJENTID = "diverid";
    private static final String KEY_DIVERJENTPAINS_ICON = "icon_d";


    private static final String KEY_DIVERJENTPAINS_ISPREMIUM = "ispremium";
    private static final String KEY_DIVERJENTPAINS_SKU = "sku";
    private static final String KEY_DIVERJENTPAINS_PRICE = "price";
    private static final String KEY_DIVERJENTPAINS_ISPUB = "ispub";

    /**
     * Nullable JSON of a DiverjentDetails object. AddDiverJentPains writes an empty string here
     * instead when a pain carries no details.
     */
    private static final String KEY_DIVERJENTPAINS_detail = "detail_diver";
    /**
     * Nullable bookmark flag. setBkmark_Diverjent sets it, and getDiver_Bkmark matches it with
     * LIKE 1.
     */
    private static final String KEY_DIVERJENTPAINS_BKMARK = "bkmark_diver";

    //Psycho
    private static final String TABLE_PSYCHOPAINS = "psychopains";
    /**
     * Psycho pain table. The positions read back are 0 id, 1 pid, 2 titlefa, 3 titleen, 4 signsfa,
     * 5 signsen, 6 treatment, 7 ispublish, 8 bkmark_pain. Signs and treatment hold JSON lists.
     */
    private static final String KEY_PSYCHOPAINS_ID = "id";
    private static final String KEY_PSYCHOPAINS_ISPUBLISH = "ispublish";
    /**
     * getPsyChoType_Pain filters on this column and setBkmark_PsychoDetaill uses it together with
     * id. getPsyChoType_Pain_bkmark compares its argument with id instead.
     */
    private static final String KEY_PSYCHOPAINS_PID = "pid";
    private static final String KEY_PSYCHOPAINS_TITLEFA = "titlefa";
    private static final String KEY_PSYCHOPAINS_TITLEEN = "titleen";
    private static final String KEY_PSYCHOPAINS_SIGNSEN = "signsen";
    private static final String KEY_PSYCHOPAINS_SIGNSFA = "signsfa";
    private static final String KEY_PSYCHOPAINS_TREATMENT = "treatment";
    private static final String KEY_PSYCHOPAINS_BKMARK = "bkmark_pain";


    //psycho
    private static final String TABLE_PSYCHOTYPE = "psychotype";
    /**
     * Psychotype table. The positions are 0 id, 1 namefa, 2 nameen, 3 descriptionfa, 4
     * descriptionen, 5 to 8 the subjective and objective JSON string lists in fa then en, 9 icon,
     * 10 ispremium, 11 price, 12 sku, 13 ispublish.
     */
    private static final String KEY_PSYCHOTYPE_ID = "id";
    private static final String KEY_PSYCHOTYPE_NAMEFA = "namefa";
    private static final String KEY_PSYCHOTYPE_NAMEEN = "nameen";
    private static final String KEY_PSYCHOTYPE_DISCRIPFA = "descriptionfa";

    private static final String KEY_PSYCHOTYPE_DISCRIPEN = "descriptionen";
    private static final String KEY_PSYCHOTYPE_SUBJECTFA = "subjectivefa";
    private static final String KEY_PSYCHOTYPE_SUBJECTEN = "subjectiveen";
    private static final String KEY_PSYCHOTYPE_OBJECTFA = "objectivefa";
    private static final String KEY_PSYCHOTYPE_OBJECTEN = "objectiveen";
    private static final String KEY_PSYCHOTYPE_ICON = "icon";
    private static final String KEY_PSYCHOTYPE_ISPREMIUM = "ispremium";
    private static final String KEY_PSYCHOTYPE_SKU = "sku";
    private static final String KEY_PSYCHOTYPE_PRICE = "price";
    private static final String KEY_PSYCHOTYPE_ISPUB = "ispublish";


    //Diver

    private static final String TABLE_DIVERJENT = "diverjent";
    /**
     * Diverjent detail table. The positions are 0 id, 1 namefa, 2 sourcefa, 3 sourceen, 4
     * focuspoint, 5 returnpoint, 6 accesspoint, 7 icon, 8 ispremium, 9 sku, 10 price, 11
     * ispublish, where 4 to 6 hold JSON lists of point objects.
     */
    private static final String KEY_DIVERJENT_ID = "id";
    private static final String KEY_DIVERJENT_NAMEFA = "namefa";

    private static final String KEY_DIVERJENT_sourceFa = "sourcefa";
    private static final String KEY_DIVERJENT_sourceEn = "sourceen";

    private static final String KEY_DIVERJENT_focusPoint = "focuspoint";
    private static final String KEY_DIVERJENT_RETURNPoint = "returnpoint";
    private static final String KEY_DIVERJENT_accessPoint = "accesspoint";
    private static final String KEY_DIVERJENT_icon= "icon";
    private static final String KEY_DIVERJENT_IFPREMIUM = "ispremium";
    private static final String KEY_DIVERJENT_SKU = "sku";
    private static final String KEY_DIVERJENT_PRICE = "price";
    private static final String KEY_DIVERJENT_PUBLISHED = "ispublish";


    //Disharmony
    private static final String TABLE_DISHARMONY = "disharmony";


    /**
     * Disharmony table. The positions are 0 id, 1 namefa, 2 nameen, 3 publicsignsfa, 4
     * publicsignsen, 5 specificsignsfa, 6 specificsignsen, 7 treatment, 8 icon, 9 ispremium, 10
     * price, 11 sku, 12 ispublish. Columns 3 to 7 are stored as JSON text.
     */
    private String KEY_Disharmony_ID = "id";
    private String KEY_Disharmony_nameFa = "namefa";

    private String KEY_Disharmony_nameEn = "nameen";

    private String KEY_Disharmony_publicSignsFa = "publicsignsfa";
    private String KEY_Disharmony_publicSignsEn = "publicsignsen";

    private String KEY_Disharmony_specificSignsFa = "specificsignsfa";
    private String KEY_Disharmony_specificSignsEn = "specificsignsen";


    private String KEY_Disharmony_treatment = "treatment";
    private String KEY_Disharmony_icon= "icon";
    private String KEY_Disharmony_isPremium = "ispremium";
    private String KEY_Disharmony_price = "price";
    private String KEY_Disharmony_sku = "sku";
    private String KEY_Disharmony_isPublish = "ispublish";




    /**
     * Shortcut detail columns in table order, from 0 id to 11 ispublish. masterpoint, copplepoint,
     * activing and attachmentpoint hold JSON lists written by AddShortcutDetails.
     */
    private String KEY_ShortcutExtra_ID = "id";
    private String KEY_ShortcutExtra_nameFa = "namefa";
    private String KEY_ShortcutExtra_nameEn = "nameen";
    private String KEY_ShortcutExtra_masterPoint = "masterpoint";
    private String KEY_ShortcutExtra_copplePoint = "copplepoint";
    private String KEY_ShortcutExtra_activing = "activing";
    private String KEY_ShortcutExtra_attachmentPoint = "attachmentpoint";
    private String KEY_ShortcutExtra_icon = "icon";
    private String KEY_ShortcutExtra_isPremium = "ispremium";
    private String KEY_ShortcutExtra_price = "price";
    private String KEY_ShortcutExtra_sku = "sku";
    private String KEY_ShortcutExtra_isPublish = "ispublish";


    /**
     * Shortcut pain columns. Readers use positions 0 id, 1 namefa, 2 nameen, 3 sid, 4 icon, 5
     * ispremium, 6 price, 7 sku, 8 ispublish, 9 detail.
     */
    private String KEY_ShortcutExtra_Pain_ID = "id";
    private String KEY_ShortcutExtra_Pain_nameFa = "namefa";
    private String KEY_ShortcutExtra_Pain_nameEn = "nameen";
    private String KEY_ShortcutExtra_Pain_sId = "sid";
    private String KEY_ShortcutExtra_Pain_icon = "icon";
    private String KEY_ShortcutExtra_Pain_isPremium = "ispremium";
    private String KEY_ShortcutExtra_Pain_price = "price";
    private String KEY_ShortcutExtra_Pain_sku = "sku";
    private String KEY_ShortcutExtra_Pain_isPublish = "ispublish";
    private String KEY_ShortcutExtra_Pain_detail = "detail";



    private static final String TAG = "DBHelper";

    private String skuApp;//sku whose purchase unlocks the whole app


    /**
     * Only records the context and the app-wide sku. The database file is not opened until one of
     * the methods below first calls getWritableDatabase.
     */
    public DBHelper(Context context) {
        // A null CursorFactory makes SQLite use its default cursor class. DATABASE_VERSION passed
        // here is what triggers onUpgrade on older files.
        super(context,DATABASE_NAME,null ,DATABASE_VERSION);
        _context=context;

        // Read once here, so a "sku_app" value saved to prefs later is not seen until a new
        // DBHelper is built. The paid checks then test the key formed as skuApp followed by
        // "_paid".
        skuApp=_context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("sku_app", "");

    }
    /**
     * Scratch fields that the read methods fill with freshly parsed lists. Each parse replaces the
     * reference, while the model objects already returned keep the lists parsed for them, so a
     * later call does not change earlier results.
     */
    private ArrayList<Treatment> arrayList;
    private List<Treatment> arrayList_treatment;
    private List<String> arrayList_signFa;
    private List<String> arrayList_signEn;
    private List<Treatment> arrayList_treatment_pain;
    private List<String> arrayList_signFa_pain;
    private List<String> arrayList_signEn_pain;

    private List<String> arrayList_subfa;
    private List<String> arrayList_suben;
    private List<String> arrayList_obfa;
    private List<String> arrayList_onen;

    /**
     * Lists of point objects parsed from the diverjent table's JSON columns by
     * getDiverjent_Detail_Data and getAllDiverjentDetails. Each reader reassigns them per row.
     */
    private ArrayList<Treatment> arrayList_attachment;
    private ArrayList<Treatment> arrayList_activing;
    private ArrayList<Treatment> arrayList_coppl;
    private ArrayList<Treatment> arrayList_MasterPoint;
    private ArrayList<FocusPoint> arrayList_FocusPoint;
    private ArrayList<ReturnPoint> arrayList_ReturnPoint;
    private ArrayList<AccessPoint> arrayList_AccessPoint;
    /**
     * Holds the last ShortcutDetails parsed by getAll_ShortcutExtra_Pains or getShortcutPain_Data.
     * The pain objects built from it keep their own reference.
     */
    private ShortcutDetails detail_shortcutPain;




    /**
     * Creates every table on a fresh database. The order carries no meaning, because no table
     * declares a reference to another.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // createTable_pain, createTable_Category, createTable_Method, createTable_PsychoType and
        // createTable_BookMark let SQL errors propagate, which aborts onCreate and rolls back the
        // framework's transaction. The other creators catch and print their errors and go on
        // without that table.
        createTable_pain(db, TABLE_PAIN);
        createTable_Category(db, TABLE_CATEGORY);
        createTable_Method(db,TABLE_METHOD);
        createTable_PsychoPains(db,TABLE_PSYCHOPAINS);
        createTable_PsychoType(db,TABLE_PSYCHOTYPE);
        createTable_Treatment(db,TABLE_TREATMENT);
        createTable_Diverjent(db,TABLE_DIVERJENT);
        createTable_DiverjentPains(db,TABLE_DIVERJENTPAINS);

        createTable_Disharmony(db,TABLE_DISHARMONY);
        createTable_ShortcutExtra(db,TABLE_ShortcutExtra);
        createTable_ShortcutExtraPain(db,TABLE_ShortcutExtraPain);
        createTable_BookMark(db,TABLE_BOOKMARK);



    }



    /**
     * Ignores oldVersion and newVersion and takes the same drop-and-recreate path for any
     * increase. A downgrade does not come here: it reaches SQLiteOpenHelper's default onDowngrade,
     * which throws.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each drop uses IF EXISTS, so the upgrade still runs when an earlier onCreate left one of
        // the tables uncreated because its creator caught the error.
        db.execSQL("drop table if exists " + TABLE_CATEGORY);
        db.execSQL("drop table if exists " + TABLE_PAIN);
        db.execSQL("drop table if exists " + TABLE_METHOD);
        db.execSQL("drop table if exists " + TABLE_PSYCHOPAINS);
        db.execSQL("drop table if exists " + TABLE_PSYCHOTYPE);
        db.execSQL("drop table if exists " + TABLE_TREATMENT);
        db.execSQL("drop table if exists " + TABLE_DIVERJENTPAINS);
        db.execSQL("drop table if exists " + TABLE_DIVERJENT);
        db.execSQL("drop table if exists " + TABLE_DISHARMONY);
        db.execSQL("drop table if exists " + TABLE_ShortcutExtra);
        db.execSQL("drop table if exists " + TABLE_ShortcutExtraPain);
        db.execSQL("drop table if exists " + TABLE_BOOKMARK);


        // Recreating through onCreate keeps an upgraded schema identical to a fresh install. A new
        // table has to be added both to onCreate and to the drop list above, or it survives
        // upgrades with its old shape.
        onCreate(db);
    }


    /**
     * Most column names here are string literals. Only pain_id, ispub and bkmark come from
     * constants, so renaming KEY_TITLE_FA or a similar constant would make AddPain write into
     * columns that do not exist.
     */
    private void createTable_pain(SQLiteDatabase db,String name_table){
        db.execSQL("CREATE TABLE " + name_table + "(" + KEY_ID    + " INTEGER NOT NULL" + ",cat_id TEXT NOT NULL," + " title_fa TEXT NOT NULL" + ", title_en TEXT NOT NULL"  + ", discirp_fa TEXT NOT NULL" + ", discrip_en TEXT NOT NULL" + ", treatment_fa TEXT NOT NULL" + ", treatment_en TEXT NOT NULL"
                + ",image_info TEXT NOT NULL" + ","+ KEY_ISPUB+" TEXT NOT NULL" + "," +KEY_BKMARK +" BOOLEAN "+")");
    }
    /**
     * Apart from id_category, every column is nullable TEXT, so a category with missing fields
     * still inserts, and readers get null from getString for those fields.
     */
    private void createTable_Category(SQLiteDatabase db, String name_table){

        db.execSQL("CREATE TABLE " + name_table + "(" + KEY_CATEGORY_ID + " INTEGER NOT NULL" + ", " + KEY_CAT_NAME_FA + " TEXT"  + ", " + KEY_CAT_NAME_EN + " TEXT"+ ", " + KEY_CAT_ICON + " TEXT"+ ", " + KEY_CAT_IFPREMIUM + " TEXT"+ ", " + KEY_CAT_SKU + " TEXT"+ ", " + KEY_CAT_PRICE + " TEXT"+ ", " + KEY_CAT_PUBLISHED + " TEXT" +")");

    }
    /**
     * A failure here is printed and swallowed. Later inserts into treatment then fail inside
     * db.insert, which reports errors by returning -1 rather than throwing.
     */
    private void createTable_Treatment(SQLiteDatabase db, String name_table){
        try {
            // The title column is spelled "tite", and AddTreatment writes the same spelling, so
            // the two have to change together.
            db.execSQL("CREATE TABLE " + name_table + "(" + KEY_TREATMENT_ID + " INTEGER NOT NULL" + ",tite  TEXT NOT NULL," + " url_img TEXT NOT NULL" +")");

        } catch (Exception e) {
           e.printStackTrace();
        }
    }
    /**
     * Every column is NOT NULL, so db.insert in AddMethod rejects a Method with any null field and
     * returns -1 for that row.
     */
    private void createTable_Method(SQLiteDatabase db, String name_table){

        db.execSQL("CREATE TABLE " + name_table +" ("+ KEY_METHOD_ID + " INTEGER NOT NULL" + "," + KEY_METHOD_NAMEFA  +" TEXT NOT NULL" + ", " + KEY_METHOD_NAMEEN  +" TEXT NOT NULL" + ", " + KEY_METHOD_DATE+" TEXT NOT NULL" + ", " + KEY_METHOD_guideFa+" TEXT NOT NULL" + ", " + KEY_METHOD_guideEn+" TEXT NOT NULL" + ", " + KEY_METHOD_ICON+" TEXT NOT NULL" + ", " + KEY_METHOD_ISPREMIUM+" INTEGER NOT NULL" + ", " + KEY_METHOD_PRICE+" TEXT NOT NULL" + ", " + KEY_METHOD_SKU+" TEXT NOT NULL" + ", " + KEY_METHOD_ISPUB+" INTEGER NOT NULL" + ", " + KEY_METHOD_MORE_DETAILS_FA+" TEXT NOT NULL" + ", " + KEY_METHOD_MORE_DETAILS_EN+" TEXT NOT NULL" +")");
    }
    /**
     * Catches SQLiteException without logging it. bkmark_pain is the only nullable column, so new
     * rows hold NULL there until a bookmark is set.
     */
    private void createTable_PsychoPains(SQLiteDatabase db, String name_table){
        try {
            db.execSQL("CREATE TABLE " + name_table + " (" + KEY_PSYCHOPAINS_ID + " INTEGER NOT NULL" + "," +KEY_PSYCHOPAINS_PID + "  INTEGER NOT NULL" + "," + KEY_PSYCHOPAINS_TITLEFA  +" TEXT NOT NULL" + ", " + KEY_PSYCHOPAINS_TITLEEN  +" TEXT NOT NULL" + ", " +KEY_PSYCHOPAINS_SIGNSFA  +" TEXT NOT NULL" + ", " + KEY_PSYCHOPAINS_SIGNSEN  +" TEXT NOT NULL" + ", " +KEY_PSYCHOPAINS_TREATMENT  +" TEXT NOT NULL" + ", " + KEY_PSYCHOPAINS_ISPUBLISH +" INTEGER NOT NULL" + "," +KEY_PSYCHOPAINS_BKMARK +" BOOLEAN "+")");

        }catch (SQLiteException e){

        }
    }
    /**
     * ispremium and ispublish are INTEGER columns. The four subjective and objective columns take
     * JSON text from AddPsychoType.
     */
    private void createTable_PsychoType(SQLiteDatabase db, String name_table){

        db.execSQL("CREATE TABLE " + name_table + "(" + KEY_PSYCHOTYPE_ID + " INTEGER NOT NULL" + "," + KEY_PSYCHOTYPE_NAMEFA  + " TEXT NOT NULL" + "," + KEY_PSYCHOTYPE_NAMEEN  + " TEXT NOT NULL" + "," + KEY_PSYCHOTYPE_DISCRIPFA  + " TEXT NOT NULL" + "," +KEY_PSYCHOTYPE_DISCRIPEN + " TEXT NOT NULL"  + "," + KEY_PSYCHOTYPE_SUBJECTFA  + " TEXT NOT NULL" + "," + KEY_PSYCHOTYPE_SUBJECTEN  + " TEXT NOT NULL" + "," + KEY_PSYCHOTYPE_OBJECTFA  + " TEXT NOT NULL" + "," +KEY_PSYCHOTYPE_OBJECTEN  + " TEXT NOT NULL" + "," + KEY_PSYCHOTYPE_ICON  + " TEXT NOT NULL" + "," + KEY_PSYCHOTYPE_ISPREMIUM  + " INTEGER NOT NULL" + "," + KEY_PSYCHOTYPE_PRICE  + " TEXT NOT NULL" + "," + KEY_PSYCHOTYPE_SKU  + " TEXT NOT NULL" + "," + KEY_PSYCHOTYPE_ISPUB  + " INTEGER NOT NULL" +")");
    }
    /**
     * This table has a Persian name column only. getDiverjent_Detail_Data finds rows by a
     * substring match on that column.
     */
    private void createTable_Diverjent(SQLiteDatabase db, String name_table){
        try {
            db.execSQL("CREATE TABLE " + name_table + "(" + KEY_DIVERJENT_ID + " INTEGER NOT NULL" + "," + KEY_DIVERJENT_NAMEFA  + " TEXT NOT NULL" +","
                    + KEY_DIVERJENT_sourceFa+"  TEXT NOT NULL" + ","  + KEY_DIVERJENT_sourceEn  + " TEXT NOT NULL" + ","+KEY_DIVERJENT_focusPoint + " TEXT NOT NULL" +  ","+KEY_DIVERJENT_RETURNPoint  + " TEXT NOT NULL" +","
                    + KEY_DIVERJENT_accessPoint+"  TEXT NOT NULL" + ","  + KEY_DIVERJENT_icon  + " TEXT NOT NULL" + ","+KEY_DIVERJENT_IFPREMIUM + " TEXT NOT NULL" +
                    "," + KEY_DIVERJENT_SKU + " TEXT NOT NULL" + ", " + KEY_DIVERJENT_PRICE + " TEXT NOT NULL" + ", " + KEY_DIVERJENT_PUBLISHED + " TEXT NOT NULL" + ")");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * detail_diver and bkmark_diver are the nullable columns. The rest are NOT NULL, so db.insert
     * rejects a pain that is missing any of them.
     */
    private void createTable_DiverjentPains(SQLiteDatabase db, String name_table){
        try {
            db.execSQL("CREATE TABLE " + name_table+" ("+ KEY_DIVERJENTPAINS_ID + " INTEGER NOT NULL" + "," + KEY_DIVERJENTPAINS_NAMEFA  + " TEXT NOT NULL" + ", " + KEY_DIVERJENTPAINS_NAMEEN  + " TEXT NOT NULL" + ", " + KEY_DIVERJENTPAINS_DIVERJENTID  + " TEXT NOT NULL" + ", " + KEY_DIVERJENTPAINS_ICON  + " TEXT NOT NULL"  + ", " + KEY_DIVERJENTPAINS_ISPREMIUM  + " TEXT NOT NULL"
                    + ", " + KEY_DIVERJENTPAINS_PRICE  + " TEXT NOT NULL"   + ", " + KEY_DIVERJENTPAINS_SKU  + " TEXT NOT NULL" + ", " + KEY_DIVERJENTPAINS_ISPUB  + " TEXT NOT NULL" + "," +KEY_DIVERJENTPAINS_detail +" TEXT " + "," +KEY_DIVERJENTPAINS_BKMARK +" BOOLEAN "+")");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * All thirteen columns are NOT NULL. The five JSON columns receive the text "null" from Gson
     * when a list is absent, which still meets the constraint.
     */
    private void createTable_Disharmony(SQLiteDatabase db, String name_table) {


        try {
            db.execSQL("CREATE TABLE " + name_table + " (" + KEY_Disharmony_ID + " INTEGER NOT NULL" + "," + KEY_Disharmony_nameFa + " TEXT NOT NULL" + ", " + KEY_Disharmony_nameEn + " TEXT NOT NULL"
                    + ", " + KEY_Disharmony_publicSignsFa + " TEXT NOT NULL" + ", " + KEY_Disharmony_publicSignsEn + " TEXT NOT NULL"
                    +", "+ KEY_Disharmony_specificSignsFa+" TEXT NOT NULL" +", "+ KEY_Disharmony_specificSignsEn+" TEXT NOT NULL" +","+ KEY_Disharmony_treatment+" TEXT NOT NULL" +
                    ","+ KEY_Disharmony_icon+" TEXT NOT NULL" +", "+ KEY_Disharmony_isPremium+" INTEGER NOT NULL" +","+KEY_Disharmony_price+" TEXT NOT NULL" +
                    ", "+ KEY_Disharmony_sku+" TEXT NOT NULL" +", "+ KEY_Disharmony_isPublish+" INTEGER NOT NULL" + ")");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Twelve NOT NULL columns. The four point columns carry the JSON lists written by
     * AddShortcutDetails.
     */
    private void createTable_ShortcutExtra(SQLiteDatabase db, String name_table) {


        try {
            db.execSQL("CREATE TABLE " + name_table + " (" + KEY_ShortcutExtra_ID + " INTEGER NOT NULL" + "," + KEY_ShortcutExtra_nameFa + " TEXT NOT NULL" + ", " + KEY_ShortcutExtra_nameEn + " TEXT NOT NULL"
                    + ", " + KEY_ShortcutExtra_masterPoint + " TEXT NOT NULL" + ", " + KEY_ShortcutExtra_copplePoint + " TEXT NOT NULL"+", " + KEY_ShortcutExtra_activing + " TEXT NOT NULL"+", " + KEY_ShortcutExtra_attachmentPoint + " TEXT NOT NULL"
                    + "," + KEY_ShortcutExtra_icon + " TEXT NOT NULL" +", "+ KEY_ShortcutExtra_isPremium+" INTEGER NOT NULL" +","+KEY_ShortcutExtra_price+" TEXT NOT NULL" +
                    ", "+ KEY_ShortcutExtra_sku+" TEXT NOT NULL" +", "+ KEY_ShortcutExtra_isPublish+" INTEGER NOT NULL" + ")");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * detail is NOT NULL, yet a pain without ShortcutDetails still inserts: Gson turns the null
     * into the text "null", which the readers parse back into a null ShortcutDetails.
     */
    private void createTable_ShortcutExtraPain(SQLiteDatabase db, String name_table) {
        try {
            db.execSQL("CREATE TABLE " + name_table + "(" + KEY_ShortcutExtra_Pain_ID + " INTEGER NOT NULL" + "," + KEY_ShortcutExtra_Pain_nameFa + " TEXT NOT NULL" + ", " + KEY_ShortcutExtra_Pain_nameEn + " TEXT NOT NULL"
                    + "," +KEY_ShortcutExtra_Pain_sId + "  INTEGER NOT NULL"
                    + "," + KEY_ShortcutExtra_Pain_icon + " TEXT NOT NULL" +", "+ KEY_ShortcutExtra_Pain_isPremium+" INTEGER NOT NULL" +","+KEY_ShortcutExtra_Pain_price+" TEXT NOT NULL" +
                    ", "+ KEY_ShortcutExtra_Pain_sku+" TEXT NOT NULL" +", "+ KEY_ShortcutExtra_Pain_isPublish+" INTEGER NOT NULL" + "," +KEY_ShortcutExtra_Pain_detail +" TEXT NOT NULL"+")");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only table with a primary key. Its AUTOINCREMENT id numbers the bookmark rows. The
     * content tables have no key, so their readers collapse duplicate ids with GROUP BY.
     */
    private void createTable_BookMark(SQLiteDatabase db, String name_table){

        db.execSQL("CREATE TABLE " + name_table + "("
                + KEY_BOOKMARK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + KEY_BOOKMARK_OBJECT_ID + " TEXT, "
                + KEY_BOOKMARK_OBJECT_NAME_FA + " TEXT, "
                + KEY_BOOKMARK_OBJECT_NAME_EN + " TEXT, "
                + KEY_BOOKMARK_METHOD_ID + " TEXT) ");

    }

    /**
     * Writes one diverjent row from a DiverjentDetails. The focus, access and return point lists
     * become JSON text, which getDiverjent_Detail_Data and getAllDiverjentDetails parse back from
     * columns 4 to 6. No existing row is checked, so adding the same id twice leaves two rows.
     */
    public void AddDiverjent(DiverjentDetails diverjent_detail){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        Gson gson = new Gson();

        // Gson writes each point list as a JSON array. A null list becomes the text "null", which
        // still satisfies the NOT NULL columns.
        String strfocus = gson.toJson(diverjent_detail.getFocusPoint());
        String strACCESSPOINT = gson.toJson(diverjent_detail.getAccessPoint());
        String strReturnPoint = gson.toJson(diverjent_detail.getReturnPoint());


        values.put(KEY_DIVERJENT_ID, diverjent_detail.getId());//1
        values.put(KEY_DIVERJENT_NAMEFA, diverjent_detail.getName());//2
        values.put(KEY_DIVERJENT_sourceFa, diverjent_detail.getSourceFa());//3
        values.put(KEY_DIVERJENT_sourceEn, diverjent_detail.getSourceEn());//4
        values.put(KEY_DIVERJENT_focusPoint, strfocus);//5
        values.put(KEY_DIVERJENT_RETURNPoint, strReturnPoint);//6
        values.put(KEY_DIVERJENT_accessPoint, strACCESSPOINT);//7
        values.put(KEY_DIVERJENT_icon, diverjent_detail.getIcon());//8
        // Stored as received. getAllDiverjentDetails applies the paid override later, on the
        // objects it returns.
        values.put(KEY_DIVERJENT_IFPREMIUM, diverjent_detail.getIsPremium());//9
        values.put(KEY_DIVERJENT_SKU, diverjent_detail.getSku());//10
        values.put(KEY_DIVERJENT_PRICE, diverjent_detail.getPrice());//11
        values.put(KEY_DIVERJENT_PUBLISHED, diverjent_detail.getIsPublish());//12

        // Inserting Row
        db.insert("diverjent", null, values);
    }//add One Diverjent

    /**
     * Inserts one disharmony row per list element, turning the sign lists and the treatment list
     * into JSON. An empty list inserts nothing, and a null list throws on size().
     */
    public void AddDisharmony(List<DisharmonyPain> disharmony) {


        SQLiteDatabase db = this.getWritableDatabase();
        // One ContentValues serves the whole loop. This works because every iteration puts all
        // thirteen keys, so each put replaces the previous row's value and nothing carries over.
        ContentValues values = new ContentValues();

        for (int i = 0; i < disharmony.size(); i++) {
            Gson gson = new Gson();
            // The order of the puts does not matter: ContentValues maps each key to its column by
            // name when the row is inserted.
            String signsEn = gson.toJson(disharmony.get(i).getSpecificSignsEn());
            String signsFa = gson.toJson(disharmony.get(i).getSpecificSignsFa());
            String publicEn = gson.toJson(disharmony.get(i).getPublicSignsEn());
            String publicFa = gson.toJson(disharmony.get(i).getPublicSignsFa());
            String treatment = gson.toJson(disharmony.get(i).getTreatment());


            values.put(KEY_Disharmony_ID, disharmony.get(i).getId());//1
            values.put(KEY_Disharmony_nameFa, disharmony.get(i).getNameFa());//2
            values.put(KEY_Disharmony_nameEn, disharmony.get(i).getNameEn());//3
            values.put(KEY_Disharmony_publicSignsFa, publicFa);//4
            values.put(KEY_Disharmony_publicSignsEn, publicEn);//5
            values.put(KEY_Disharmony_specificSignsFa, signsFa);//6
            values.put(KEY_Disharmony_specificSignsEn, signsEn);//7
            values.put(KEY_Disharmony_treatment, treatment);//8
            values.put(KEY_Disharmony_icon, disharmony.get(i).getIcon());//9
            values.put(KEY_Disharmony_isPremium, disharmony.get(i).getIsPremium());//10
            values.put(KEY_Disharmony_price, disharmony.get(i).getPrice());//11
            values.put(KEY_Disharmony_sku, disharmony.get(i).getSku());//12
            values.put(KEY_Disharmony_isPublish, disharmony.get(i).getIsPublish());//13




            // Inserting Row
            db.insert("disharmony", null, values);
        }
    }

    public void Add_ShortcutExtra_Deatil(List<ShortcutExtraPain> shortcutPains){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        for (int i=0;i<shortcutPains.size();i++){
            Gson gson = new Gson();

            // Inserting Row
            db.insert(TABLE_ShortcutExtra, null, values);

        }
    }
    /**
     * Inserts one shortcutpains row per element and stores the element's ShortcutDetails as JSON
     * in the detail column, which getAll_ShortcutExtra_Pains and getShortcutPain_Data rebuild from
     * column 9.
     */
    public void Add_ShortcutExtra_Pain(List<ShortcutExtraPain> shortcutPain) {


        SQLiteDatabase db = this.getWritableDatabase();
        // Shared across iterations. All ten columns are put each time, so no value from the
        // previous pain remains.
        ContentValues values = new ContentValues();

        for (int i = 0; i < shortcutPain.size(); i++) {
            Gson gson = new Gson();

            // A pain without details serializes to the text "null", which the NOT NULL detail
            // column accepts.
            String detail=  gson.toJson(shortcutPain.get(i).getShortcutDetails());





            values.put(KEY_ShortcutExtra_Pain_ID, shortcutPain.get(i).getId());//1
            values.put(KEY_ShortcutExtra_Pain_nameFa, shortcutPain.get(i).getNameFa());//2
            values.put(KEY_ShortcutExtra_Pain_nameEn, shortcutPain.get(i).getNameEn());//3
            values.put(KEY_ShortcutExtra_Pain_sId, shortcutPain.get(i).getSId());//4
            values.put(KEY_ShortcutExtra_Pain_icon, shortcutPain.get(i).getIcon());//5
            values.put(KEY_ShortcutExtra_Pain_isPremium, shortcutPain.get(i).getIsPremium());//6
            values.put(KEY_ShortcutExtra_Pain_price, shortcutPain.get(i).getPrice());//7
            values.put(KEY_ShortcutExtra_Pain_sku, shortcutPain.get(i).getSku());//8
            values.put(KEY_ShortcutExtra_Pain_isPublish, shortcutPain.get(i).getIsPublish());//9
            values.put(KEY_ShortcutExtra_Pain_detail, detail);//10




            // Inserting Row
            db.insert(TABLE_ShortcutExtraPain, null, values);
        }
    }

    /**
     * Writes one shortcutextra row. The master, couple, activating and attachment point lists are
     * stored as JSON text in columns 3 to 6.
     */
    public void AddShortcutDetails(ShortcutDetails shortcutDetails){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        Gson gson = new Gson();

        String strAttachmentPoint= gson.toJson(shortcutDetails.getAttachmentPoint());
        String strActiving= gson.toJson(shortcutDetails.getActiving());
        String strCoppl= gson.toJson(shortcutDetails.getCopplePoint());
        String strMasterPoint= gson.toJson(shortcutDetails.getMasterPoint());


        values.put(KEY_ShortcutExtra_ID, shortcutDetails.getId());//1
        values.put(KEY_ShortcutExtra_nameFa, shortcutDetails.getNameFa());//2
        values.put(KEY_ShortcutExtra_nameEn, shortcutDetails.getNameEn());//3
        values.put(KEY_ShortcutExtra_masterPoint, strMasterPoint);//4
        values.put(KEY_ShortcutExtra_copplePoint, strCoppl);//5
        values.put(KEY_ShortcutExtra_activing, strActiving);//6
        values.put(KEY_ShortcutExtra_attachmentPoint, strAttachmentPoint);//7
        values.put(KEY_ShortcutExtra_icon, shortcutDetails.getIcon());//8
        values.put(KEY_ShortcutExtra_isPremium, shortcutDetails.getIsPremium());//9
        values.put(KEY_ShortcutExtra_sku, shortcutDetails.getSku());//10
        values.put(KEY_ShortcutExtra_price, shortcutDetails.getPrice());//11
        values.put(KEY_ShortcutExtra_isPublish, shortcutDetails.getIsPublish());//12

        // Inserting Row
        db.insert(TABLE_ShortcutExtra, null, values);
    }
    /**
     * Inserts pain rows through a ContentValues that is refilled with the same ten keys on each
     * pass. bkmark is not put, so each new row starts with NULL there and stays out of
     * getPain_Bkmark until that column holds 1.
     */
    public void AddPain(List<TangPain> pains) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        for (int i = 0; i < pains.size(); i++) {
            Gson gson = new Gson();
            // The pain's Treatment list is serialized into image_info (column 8), the column that
            // the pain readers parse as List<Treatment>.
            String img = gson.toJson(pains.get(i).getTreatment());


            values.put(KEY_ID, pains.get(i).getId());//1
            values.put(KEY_CAT_ID, pains.get(i).getCatId());//2
            values.put(KEY_TITLE_FA, pains.get(i).getTitleFa());//3

            values.put(KEY_TITLE_EN, pains.get(i).getTitleEn());//4
            values.put(KEY_DISCRIP_FA, pains.get(i).getDescriptionFa());//5
            values.put(KEY_DISCRIP_EN, pains.get(i).getDescriptionEn());//6
            values.put(KEY_TREATMENT_FA, pains.get(i).getTreatmentFa());//7
            values.put(KEY_TREATMENT_EN, pains.get(i).getTreatmentEn());//8
            values.put(KEY_IMAGE, img);//9
            // ispub lands in column 9, which the readers pass to setIsPublish.
            values.put(KEY_ISPUB, pains.get(i).getIsPublish());//10



            // Inserting Row
            db.insert(TABLE_PAIN, null, values);
        }
    }

    /**
     * A null list is a no-op. Otherwise each Treatment becomes one row, with its image URL list
     * stored as JSON in url_img.
     */
    public void AddTreatment(List<Treatment> list) {
        if (list==null){

        }else {

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();


            for (int i = 0; i < list.size(); i++) {
                Gson gson = new Gson();
                String imgs = gson.toJson(list.get(i).getImageUrls());


                values.put(KEY_TREATMENT_ID, list.get(i).getId());
                // Keys are written as the literal column names used by createTable_Treatment.
                values.put("tite", list.get(i).getTitle());
                values.put("url_img", imgs);

                // One insert per treatment. The reused ContentValues is fully refilled each pass,
                // since all three keys are put.
                db.insert(TABLE_TREATMENT, null, values);


            }
        }
    }

    /**
     * Unlike the other Add* methods, applies the paid override before writing. A purchased method
     * is therefore stored with ispremium "0", and later readers such as getMethodInfo see it as
     * free without a check of their own.
     */
    public void AddMethod(List<Method> methods) {



        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        for (int i = 0; i < methods.size(); i++) {

            values.put(KEY_METHOD_ID, methods.get(i).getId());
            values.put(KEY_METHOD_NAMEFA, methods.get(i).getNameFa());
            values.put(KEY_METHOD_NAMEEN, methods.get(i).getNameEn());
            values.put(KEY_METHOD_DATE, methods.get(i).getDate());
            values.put(KEY_METHOD_guideFa, methods.get(i).getGuideFa());

            values.put(KEY_METHOD_guideEn, methods.get(i).getGuideEn());
            values.put(KEY_METHOD_ICON, methods.get(i).getIcon());

            // Worked example: a method with sku "m1" is stored with ispremium "0" when "m1_paid"
            // is true in prefs, even if the server sent "1". The same happens for every method in
            // the list once the flag for skuApp followed by "_paid" is true.
            if (_context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((methods.get(i).getSku() + "_paid"), false) || _context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((skuApp + "_paid"), false)) {
                values.put(KEY_METHOD_ISPREMIUM, "0");

            }else {
                // Without a paid flag the server value is kept, and the INTEGER column stores it
                // by type affinity.
                values.put(KEY_METHOD_ISPREMIUM, methods.get(i).getIsPremium());
            }

            values.put(KEY_METHOD_PRICE, methods.get(i).getPrice());
            values.put(KEY_METHOD_SKU, methods.get(i).getSku());
            values.put(KEY_METHOD_ISPUB, methods.get(i).getIsPublish());
            values.put(KEY_METHOD_MORE_DETAILS_FA, methods.get(i).getMoreDetailsFa());
            values.put(KEY_METHOD_MORE_DETAILS_EN, methods.get(i).getMoreDetailsEn());

            // Inserting Row
            db.insert(TABLE_METHOD, null, values);
        }
    }

    /**
     * Inserts psycho pain rows, with the signs and treatment stored as JSON. bkmark_pain is left
     * NULL until setBkmark_PsychoDetaill updates it.
     */
    public void AddPsychoPains(List<PsychoPain> pains){

        SQLiteDatabase db =  this.getWritableDatabase();
        ContentValues values=new ContentValues();

        for (int i = 0; i <pains.size() ; i++) {
            Gson gson = new Gson();
            String signsFa = gson.toJson(pains.get(i).getSignsFa());
            String signsEn = gson.toJson(pains.get(i).getSignsEn());
            // The treatment list is serialized with its Treatment objects, and getPsyChoType_Pain
            // and similar readers rebuild it from column 6.
            String treatment = gson.toJson(pains.get(i).getTreatment());

            values.put(KEY_PSYCHOPAINS_ID , pains.get(i).getId());
            values.put(KEY_PSYCHOPAINS_PID , pains.get(i).getPId());
            values.put(KEY_PSYCHOPAINS_TITLEFA , pains.get(i).getTitleFa());
            values.put(KEY_PSYCHOPAINS_TITLEEN , pains.get(i).getTitleEn());
            values.put(KEY_PSYCHOPAINS_SIGNSFA , signsFa);
            values.put(KEY_PSYCHOPAINS_SIGNSEN , signsEn);
            values.put(KEY_PSYCHOPAINS_TREATMENT , treatment);
            values.put(KEY_PSYCHOPAINS_ISPUBLISH , pains.get(i).getIsPublish());

            db.insert(TABLE_PSYCHOPAINS,null,values);

        }
    }

    /**
     * Inserts psychotype rows. The subjective and objective lists in both languages become four
     * JSON columns (positions 5 to 8), which getAllPsychoType, getPsyChoType and getPsycho_data
     * parse back as List<String>.
     */
    public void AddPsychoType( List<PsychotypeCat> catlist){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();



        for (int i = 0; i < catlist.size(); i++) {
            Gson gson = new Gson();

            String subFa = gson.toJson(catlist.get(i).getSubjectiveFa());
            String subEn = gson.toJson(catlist.get(i).getSubjectiveEn());

            String objFa = gson.toJson(catlist.get(i).getObjectiveFa());
            String objEn = gson.toJson(catlist.get(i).getObjectiveEn());



            values.put(KEY_PSYCHOTYPE_ID, catlist.get(i).getId());
            values.put(KEY_PSYCHOTYPE_NAMEFA, catlist.get(i).getNameFa());
            values.put(KEY_PSYCHOTYPE_NAMEEN, catlist.get(i).getNameEn());
            values.put(KEY_PSYCHOTYPE_DISCRIPFA, catlist.get(i).getDescriptionFa());

            values.put(KEY_PSYCHOTYPE_DISCRIPEN, catlist.get(i).getDescriptionEn());
            values.put(KEY_PSYCHOTYPE_SUBJECTFA, subFa);
            values.put(KEY_PSYCHOTYPE_SUBJECTEN, subEn);
            values.put(KEY_PSYCHOTYPE_OBJECTFA, objFa);

            values.put(KEY_PSYCHOTYPE_OBJECTEN, objEn);
            values.put(KEY_PSYCHOTYPE_ICON, catlist.get(i).getIcon());
            values.put(KEY_PSYCHOTYPE_ISPREMIUM, catlist.get(i).getIsPremium());
            values.put(KEY_PSYCHOTYPE_PRICE,catlist.get(i).getPrice() );

            values.put(KEY_PSYCHOTYPE_SKU, catlist.get(i).getSku());
            values.put(KEY_PSYCHOTYPE_ISPUB, catlist.get(i).getIsPublish());




            // Inserting Row
            db.insert(TABLE_PSYCHOTYPE, null, values);
        }
    }

    /**
     * Inserts diverjent pain rows. A pain's DiverjentDetails is stored as JSON in detail_diver,
     * and bkmark_diver is left NULL.
     */
    public void AddDiverJentPains( List<DiverjentPain> pains) {




        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        for (int i = 0; i < pains.size(); i++) {
            Gson gson = new Gson();
            // Starts as an empty string, so a pain without details still puts a value into the
            // detail key and does not inherit the previous pain's JSON from the reused
            // ContentValues.
            String detail="";
            if (pains.get(i).getDiverjentDetails()!=null){
                detail = gson.toJson(pains.get(i).getDiverjentDetails());
            }

            values.put(KEY_DIVERJENTPAINS_ID, pains.get(i).getId());// 1
            values.put(KEY_DIVERJENTPAINS_NAMEFA, pains.get(i).getNameFa());// 2
            values.put(KEY_DIVERJENTPAINS_NAMEEN, pains.get(i).getNameEn());// 3
            values.put(KEY_DIVERJENTPAINS_DIVERJENTID, pains.get(i).getDiverjentId());// 4
            values.put(KEY_DIVERJENTPAINS_ICON, pains.get(i).getIcon());// 5
            values.put(KEY_DIVERJENTPAINS_ISPREMIUM, pains.get(i).getIsPremium());// 6
            values.put(KEY_DIVERJENTPAINS_PRICE, pains.get(i).getPrice());// 7
            values.put(KEY_DIVERJENTPAINS_SKU, pains.get(i).getSku());// 8
            values.put(KEY_DIVERJENTPAINS_ISPUB, pains.get(i).getIsPublish());// 9
            // Put on every pass for the same reason: the reused ContentValues would otherwise keep
            // the previous pain's detail.
            values.put(KEY_DIVERJENTPAINS_detail,detail);

            // Inserting Row
            db.insert(TABLE_DIVERJENTPAINS, null, values);
        }

    }

    /**
     * Returns one Category per id_category, in the order SQLite yields the groups, with the paid
     * override applied to the returned objects only. An empty table gives an empty list.
     */
    public ArrayList<Category> getAllCategory() {

        ArrayList<Category> catlist = new ArrayList<>();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        // GROUP BY with SELECT * gives one row per id. When duplicate ids exist, SQLite takes the
        // column values from one row of each group.
        Cursor cur = mysqlitedatabase.rawQuery("SELECT * FROM category GROUP BY id_category", null);

        // moveToFirst returns false on an empty result, which skips the do-while entirely. The
        // loop ends when moveToNext moves past the last row.
        if (cur.moveToFirst()) {
            do {

                Category cats = new Category();
                cats.setId(cur.getString(0));
                cats.setNameFa(cur.getString(1));
                cats.setNameEn(cur.getString(2));
                cats.setIcon(cur.getString(3));
                cats.setIsPremium(cur.getString(4));
                cats.setSku(cur.getString(5));
                cats.setPrice(cur.getString(6));
                cats.setIsPublish(cur.getString(7));


                // Paid override example: sku "c2" with "c2_paid" true in prefs, or the skuApp flag
                // true, reports isPremium "0", while the stored row keeps its original value.
                if (_context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((cats.getSku() + "_paid"), false) || _context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((skuApp + "_paid"), false)) {
                    cats.setIsPremium("0");

                }


                // Adding category to list
                catlist.add(cats);
            } while (cur.moveToNext());
        }

        return catlist;
    }


    /**
     * Reads the methods whose Persian name does not contain the fixed substring in the query. The
     * premium flag comes from the view model rather than from the prefs flags used by the other
     * readers.
     */
    public ArrayList<Method> getAllMethod(MainViewModel viewModel) {
        ArrayList<Method> catlist = new ArrayList<Method>();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        // LIKE with the surrounding % matches that substring anywhere in nameFa. NOT LIKE drops
        // those methods from this list, and so also from the "all" loop in setMethodFree_Sku.
        Cursor cur = mysqlitedatabase.rawQuery("SELECT * FROM method WHERE nameFa NOT LIKE '%سایکو%'  GROUP BY id", null);

        if (cur.moveToFirst()) {
            do {

                Method cats = new Method();
                cats.setId(cur.getString(0));
                cats.setNameFa(cur.getString(1));
                cats.setNameEn(cur.getString(2));
                cats.setDate(cur.getString(3));
                cats.setGuideFa(cur.getString(4));

                cats.setGuideEn(cur.getString(5));
                cats.setIcon(cur.getString(6));

                // Get_Buyed_item_Sku is called with the method id. A result of "1" reports the
                // method as free, and any other value keeps the stored ispremium from column 7.
                if(viewModel.Get_Buyed_item_Sku(cats.getId()).equals("1")){
                    cats.setIsPremium("0");

                }
                else {
                    cats.setIsPremium(cur.getString(7));

                }

                cats.setPrice(cur.getString(8));
                cats.setSku(cur.getString(9));
                cats.setIsPublish(cur.getString(10));
                cats.setMoreDetailsFa(cur.getString(11));
                cats.setMoreDetailsEn(cur.getString(12));

                // Adding method to list
                catlist.add(cats);
            } while (cur.moveToNext());
        }

        return catlist;
    }

    /**
     * Builds the psychotype categories, parses their four JSON string lists from columns 5 to 8,
     * and applies the paid override to each returned category.
     */
    public ArrayList<PsychotypeCat> getAllPsychoType(){

        ArrayList<PsychotypeCat> psycat = new ArrayList<PsychotypeCat>();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery("SELECT * FROM psychotype GROUP BY id", null);

        if (cur.moveToFirst()){
            do {
                Gson gson = new Gson();
                String sub_fa = gson.toJson(cur.getString(5));
                String sub_en = gson.toJson(cur.getString(6));
                String ob_fa = gson.toJson(cur.getString(7));
                String ob_en = gson.toJson(cur.getString(8));





                // Each column becomes a new List<String>. The returned category holds that list,
                // and the scratch field is reassigned on the next row.
                arrayList_subfa= gson.fromJson(cur.getString(5), new TypeToken<List<String>>(){}.getType());
                arrayList_suben= gson.fromJson(cur.getString(6), new TypeToken<List<String>>(){}.getType());
                arrayList_obfa= gson.fromJson(cur.getString(7), new TypeToken<List<String>>(){}.getType());
                arrayList_onen= gson.fromJson(cur.getString(8), new TypeToken<List<String>>(){}.getType());



                PsychotypeCat cat = new PsychotypeCat();

                cat.setId(cur.getString(0));
                cat.setNameFa(cur.getString(1));
                cat.setNameEn(cur.getString(2));
                cat.setDescriptionFa(cur.getString(3));
                cat.setDescriptionEn(cur.getString(4));

                cat.setSubjectiveFa(arrayList_subfa);
                cat.setSubjectiveEn(arrayList_suben);
                cat.setObjectiveFa(arrayList_obfa);
                cat.setObjectiveEn(arrayList_onen);

                cat.setIcon(cur.getString(9));
                cat.setIsPremium(cur.getString(10));
                cat.setPrice(cur.getString(11));
                cat.setSku(cur.getString(12));
                cat.setIsPublish(cur.getString(13));


                // Example: sku "p3" with "p3_paid" true makes isPremium "0" for that category
                // alone. A true skuApp flag does the same for every row read here.
                if (_context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((cat.getSku() + "_paid"), false) || _context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((skuApp + "_paid"), false)) {
                    cat.setIsPremium("0");

                }


                psycat.add(cat);

            }while (cur.moveToNext());
        }
        return psycat;
    }

    /**
     * Returns each pain row once per pain_id, with its treatment list parsed from column 8. The
     * pain table has no premium column, so no paid override is involved.
     */
    public ArrayList<TangPain> getAllPain() {
        ArrayList<TangPain> pains = new ArrayList<TangPain>();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery("SELECT * FROM pain GROUP BY pain_id", null);

        if (cur.moveToFirst()) {
            do {

                TangPain pain = new TangPain();
                pain.setId(cur.getString(0));
                pain.setCatId(cur.getString(1));
                pain.setTitleFa(cur.getString(2));

                pain.setTitleEn(cur.getString(3));
                pain.setDescriptionFa(cur.getString(4));
                pain.setDescriptionEn(cur.getString(5));
                pain.setTreatmentFa(cur.getString(6));
                pain.setTreatmentEn(cur.getString(7));

                Gson gson = new Gson();
                // The TypeToken carries the generic List<Treatment> type, so Gson rebuilds the
                // JSON array as Treatment objects instead of generic maps.
                arrayList = gson.fromJson(cur.getString(8), new TypeToken<List<Treatment>>() {
                }.getType());

                pain.setTreatment(arrayList);
                pain.setIsPublish(cur.getString(9));

                pains.add(pain);


            } while (cur.moveToNext());
        }
        return pains;
    }

    /**
     * Returns the diverjent pains, with their DiverjentDetails parsed from column 9 and the paid
     * override applied to isPremium.
     */
    public ArrayList<DiverjentPain> getAll_DiverjentPains() {
        ArrayList<DiverjentPain> pains = new ArrayList<>();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery("SELECT * FROM painsdiverjent GROUP BY id", null);

        if (cur.moveToFirst()) {
            do {
                Gson gson = new Gson();
                // A detail stored as the text "null" comes back as a null DiverjentDetails, and
                // the pain simply carries no details.
                DiverjentDetails details=gson.fromJson(cur.getString(9), new TypeToken<DiverjentDetails>() {
                }.getType());


                DiverjentPain pain = new DiverjentPain();
                pain.setId(cur.getString(0));
                pain.setNameFa(cur.getString(1));
                pain.setNameEn(cur.getString(2));
                pain.setDiverjentId(cur.getString(3));
                pain.setIcon(cur.getString(4));
                pain.setIsPremium(cur.getString(5));
                pain.setPrice(cur.getString(6));
                pain.setSku(cur.getString(7));
                pain.setIsPublish(cur.getString(8));
                pain.setDiverjentDetails(details);
                // Column 10 is passed as text: "1" after setBkmark_Diverjent stored it, or null
                // while the flag is unset.
                pain.setBkmark(cur.getString(10));

                // If neither paid flag is true, the else branch re-reads column 5, so the result
                // equals the stored ispremium.
                if (_context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((pain.getSku() + "_paid"), false) || _context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((skuApp + "_paid"), false)) {
                    pain.setIsPremium("0");

                }else {
                    pain.setIsPremium(cur.getString(5));
                }


                pains.add(pain);


            } while (cur.moveToNext());
        }
        return pains;
    }

    /**
     * Looks up one diverjent pain by id. LIKE without wildcards compares ASCII text
     * case-insensitively, and a % or _ inside the id would act as a pattern. Each row read
     * overwrites the fields, so the last one wins. With no match the returned object has no fields
     * set. No paid override is applied.
     */
    public DiverjentPain get_Diverjent_Data(String id) {

        String selectQuery = "SELECT * FROM painsdiverjent WHERE id LIKE ? GROUP BY id";
        DiverjentPain pain = new DiverjentPain();


        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{id});
        if (cursor.moveToFirst()) {
            do {
                Gson gson = new Gson();
                DiverjentDetails details=gson.fromJson(cursor.getString(9), new TypeToken<DiverjentDetails>() {
                }.getType());


                pain.setId(cursor.getString(0));
                pain.setNameFa(cursor.getString(1));
                pain.setNameEn(cursor.getString(2));
                pain.setDiverjentId(cursor.getString(3));
                pain.setIcon(cursor.getString(4));
                pain.setIsPremium(cursor.getString(5));
                pain.setPrice(cursor.getString(6));
                pain.setSku(cursor.getString(7));
                pain.setIsPublish(cursor.getString(8));
                pain.setDiverjentDetails(details);
                pain.setBkmark(cursor.getString(10));





            } while (cursor.moveToNext());

        }



        return pain;


    }

    /**
     * Returns the pains of one category, matched on cat_id with LIKE, with the treatment list
     * parsed and the bookmark flag taken from column 10.
     */
    public ArrayList<TangPain> getPain_CatId(String CatId) {


        ArrayList<TangPain> painsList = new ArrayList<>();


        String selectQuery = "SELECT * FROM pain WHERE cat_id LIKE ? GROUP BY pain_id";


        SQLiteDatabase db = this.getWritableDatabase();

        // The ? placeholder binds the category id as a text argument, so it needs no quoting in
        // the SQL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{CatId});
        arrayList = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {

                TangPain pain = new TangPain();
                pain.setId(cursor.getString(0));
                pain.setCatId(cursor.getString(1));
                pain.setTitleFa(cursor.getString(2));

                pain.setTitleEn(cursor.getString(3));
                pain.setDescriptionFa(cursor.getString(4));
                pain.setDescriptionEn(cursor.getString(5));
                pain.setTreatmentFa(cursor.getString(6));
                pain.setTreatmentEn(cursor.getString(7));

                Gson gson = new Gson();
                arrayList = gson.fromJson(cursor.getString(8), new TypeToken<List<Treatment>>() {
                }.getType());

                pain.setTreatment(arrayList);
                pain.setIsPublish(cursor.getString(9));
                pain.setBkmark(cursor.getString(10));

                painsList.add(pain);


            } while (cursor.moveToNext());

        }


        return painsList;


    }

    /**
     * Returns every shortcut pain, with its ShortcutDetails rebuilt from the JSON in column 9 and
     * the paid override applied.
     */
    public ArrayList<ShortcutExtraPain> getAll_ShortcutExtra_Pains() {
        ArrayList<ShortcutExtraPain> pains = new ArrayList<>();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery("SELECT * FROM shortcutpains GROUP BY id", null);
        arrayList = new ArrayList<>();



        if (cur.moveToFirst()) {
            do {
                Gson gson = new Gson();
                detail_shortcutPain = new ShortcutDetails();
                detail_shortcutPain=gson.fromJson(cur.getString(9), new TypeToken<ShortcutDetails>() {
                }.getType());


                ShortcutExtraPain pain = new ShortcutExtraPain();

                pain.setId(cur.getString(0));
                pain.setNameFa(cur.getString(1));
                pain.setNameEn(cur.getString(2));
                pain.setSId(cur.getString(3));
                pain.setIcon(cur.getString(4));
                pain.setIsPremium(cur.getString(5));
                pain.setPrice(cur.getString(6));
                pain.setSku(cur.getString(7));
                pain.setIsPublish(cur.getString(8));
                // The details object parsed for this row goes to this pain. The field only
                // remembers the latest one.
                pain.setShortcutDetails(detail_shortcutPain);




                // Example: a pain with sku "s4" and "s4_paid" true reports "0". Otherwise column 5
                // is read again, giving the stored value.
                if (_context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((pain.getSku() + "_paid"), false) || _context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((skuApp + "_paid"), false)) {
                    pain.setIsPremium("0");

                }else {
                    pain.setIsPremium(cur.getString(5));
                }
                pains.add(pain);


            } while (cur.moveToNext());
        }
        return pains;
    }

    /**
     * Returns the disharmony pains, with the five JSON columns 3 to 7 parsed into lists and the
     * paid override applied to the isPremium read from column 9.
     */
    public ArrayList<DisharmonyPain> getAll_Disharmony_Pains() {
        ArrayList<DisharmonyPain> pains = new ArrayList<>();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery("SELECT * FROM disharmony GROUP BY id", null);
        arrayList = new ArrayList<>();



        if (cur.moveToFirst()) {
            do {
                Gson gson = new Gson();
                String sign_fa = gson.toJson(cur.getString(5));
                String sign_en= gson.toJson(cur.getString(6));
                String public_fa=gson.toJson(cur.getString(7));
                String public_en=gson.toJson(cur.getString(8));




                // Public signs come from columns 3 and 4, specific signs from 5 and 6, and the
                // treatment list from 7, matching the order AddDisharmony writes.
                List<String> arraySignsFa= gson.fromJson(cur.getString(3), new TypeToken<List<String>>(){}.getType());
                List<String> arraySignsEn= gson.fromJson(cur.getString(4), new TypeToken<List<String>>(){}.getType());
                List<String> specificSignsFa= gson.fromJson(cur.getString(5), new TypeToken<List<String>>(){}.getType());
                List<String> specificSignsEn= gson.fromJson(cur.getString(6), new TypeToken<List<String>>(){}.getType());
                List<Treatment> arrayTreatment= gson.fromJson(cur.getString(7), new TypeToken<List<Treatment>>(){}.getType());


                DisharmonyPain pain = new DisharmonyPain();

                pain.setId(cur.getString(0));
                pain.setNameFa(cur.getString(1));
                pain.setNameEn(cur.getString(2));
                pain.setPublicSignsFa(arraySignsFa);
                pain.setPublicSignsEn(arraySignsEn);
                pain.setSpecificSignsFa(specificSignsFa);
                pain.setSpecificSignsEn(specificSignsEn);
                pain.setTreatment(arrayTreatment);
                pain.setIcon(cur.getString(8));
                pain.setIsPremium(cur.getString(9));
                pain.setPrice(cur.getString(10));
                pain.setSku(cur.getString(11));
                pain.setIsPublish(cur.getString(12));





                // Same override rule as the other readers. The else branch puts back the stored
                // column 9 value.
                if (_context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((pain.getSku() + "_paid"), false) || _context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((skuApp + "_paid"), false)) {
                    pain.setIsPremium("0");

                }else {
                    pain.setIsPremium(cur.getString(9));
                }
                pains.add(pain);


            } while (cur.moveToNext());
        }
        return pains;
    }

    /**
     * Looks up one disharmony pain by id, without the paid override. If the pattern matches
     * several ids, the fields of the last row read overwrite the earlier ones.
     */
    public DisharmonyPain get_Disharmony_Pains_Id(String disId) {
        String selectQuery = "SELECT * FROM disharmony WHERE id LIKE ? GROUP BY id";


        DisharmonyPain pain = new DisharmonyPain();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery(selectQuery, new String[]{disId});
        arrayList = new ArrayList<>();



        if (cur.moveToFirst()) {
            do {
                Gson gson = new Gson();

                List<String> arraySignsFa= gson.fromJson(cur.getString(3), new TypeToken<List<String>>(){}.getType());
                List<String> arraySignsEn= gson.fromJson(cur.getString(4), new TypeToken<List<String>>(){}.getType());
                List<String> specificSignsFa= gson.fromJson(cur.getString(5), new TypeToken<List<String>>(){}.getType());
                List<String> specificSignsEn= gson.fromJson(cur.getString(6), new TypeToken<List<String>>(){}.getType());
                List<Treatment> arrayTreatment= gson.fromJson(cur.getString(7), new TypeToken<List<Treatment>>(){}.getType());





                pain.setId(cur.getString(0));
                pain.setNameFa(cur.getString(1));
                pain.setNameEn(cur.getString(2));
                pain.setPublicSignsFa(arraySignsFa);
                pain.setPublicSignsEn(arraySignsEn);
                pain.setSpecificSignsFa(specificSignsFa);
                pain.setSpecificSignsEn(specificSignsEn);
                pain.setTreatment(arrayTreatment);
                pain.setIcon(cur.getString(8));
                pain.setIsPremium(cur.getString(9));
                pain.setPrice(cur.getString(10));
                pain.setSku(cur.getString(11));
                pain.setIsPublish(cur.getString(12));








            } while (cur.moveToNext());
        }
        return pain;
    }

    /**
     * Returns the psycho pains whose pid matches the argument, with the sign and treatment lists
     * parsed and the bookmark flag from column 8.
     */
    public ArrayList<PsychoPain> getPsyChoType_Pain(String pid) {


        ArrayList<PsychoPain> painsList = new ArrayList<>();

        String selectQuery = "SELECT * FROM psychopains WHERE pid LIKE ? GROUP BY id";

        SQLiteDatabase db = this.getWritableDatabase();

        // The argument is bound as text and compared with LIKE, so it acts as an exact match
        // unless it contains % or _.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{pid});
        arrayList = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Gson gson = new Gson();
                arrayList_signFa = gson.fromJson(cursor.getString(4), new TypeToken<List<String>>() {
                }.getType());

                arrayList_signEn = gson.fromJson(cursor.getString(5), new TypeToken<List<String>>() {
                }.getType());


                arrayList_treatment = gson.fromJson(cursor.getString(6), new TypeToken<List<Treatment>>() {
                }.getType());


                PsychoPain pain = new PsychoPain();
                pain.setId(cursor.getString(0));
                pain.setPId(cursor.getString(1));
                pain.setTitleFa(cursor.getString(2));
                pain.setTitleEn(cursor.getString(3));

                pain.setSignsFa(arrayList_signFa);
                pain.setSignsEn(arrayList_signEn);
                pain.setTreatment(arrayList_treatment);
                pain.setIsPublish(cursor.getString(7));
                pain.setBkMark(cursor.getString(8));


                painsList.add(pain);


            } while (cursor.moveToNext());

        }

        return painsList;


    }
    /**
     * The argument is compared with the id column, not pid. The last matching row read fills the
     * single returned object, which stays empty if nothing matches.
     */
    public PsychoPain getPsyChoType_Pain_bkmark(String pid) {


        String selectQuery = "SELECT * FROM psychopains WHERE id LIKE ? GROUP BY id";

        SQLiteDatabase db = this.getWritableDatabase();
        PsychoPain pain = new PsychoPain();


        Cursor cursor = db.rawQuery(selectQuery, new String[]{pid});
        arrayList = new ArrayList<>();

        if (cursor.moveToFirst()) {




            do {
                Gson gson = new Gson();
                arrayList_signFa = gson.fromJson(cursor.getString(4), new TypeToken<List<String>>() {
                }.getType());

                arrayList_signEn = gson.fromJson(cursor.getString(5), new TypeToken<List<String>>() {
                }.getType());


                arrayList_treatment = gson.fromJson(cursor.getString(6), new TypeToken<List<Treatment>>() {
                }.getType());




                pain.setId(cursor.getString(0));
                pain.setPId(cursor.getString(1));
                pain.setTitleFa(cursor.getString(2));
                pain.setTitleEn(cursor.getString(3));

                pain.setSignsFa(arrayList_signFa);
                pain.setSignsEn(arrayList_signEn);
                pain.setTreatment(arrayList_treatment);
                pain.setIsPublish(cursor.getString(7));
                pain.setBkMark(cursor.getString(8));


            } while (cursor.moveToNext());

        }

        return pain;


    }

    /**
     * Reads all categories without the paid override and hands them to getPain_Free, so the result
     * is the first stored pain of each category, with no filter on a premium value.
     */
    public ArrayList<TangPain> getCat_Premium_Zero(){
        ArrayList<Category> catlist = new ArrayList<>();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery("SELECT * FROM category GROUP BY id_category", null);
        arrayList = new ArrayList<>();



        if (cur.moveToFirst()) {
            do {

                Category cats = new Category();
                cats.setId(cur.getString(0));
                cats.setNameFa(cur.getString(1));
                cats.setNameEn(cur.getString(2));
                cats.setIcon(cur.getString(3));
                cats.setIsPremium(cur.getString(4));
                cats.setSku(cur.getString(5));
                cats.setPrice(cur.getString(6));
                cats.setIsPublish(cur.getString(7));


                // Adding category to list
                catlist.add(cats);
            } while (cur.moveToNext());
        }

        return getPain_Free(catlist);
    }//free pain

    /**
     * Runs one query per category and keeps the first row it returns. With no ORDER BY, that is
     * the first row in SQLite's scan order. Example: three categories, one of them with no pains,
     * yield a list of two pains.
     */
    public ArrayList<TangPain> getPain_Free(ArrayList<Category> catlist){

        ArrayList<TangPain> continer = new ArrayList<>();

        // first pain of every category
        for (int i = 0; i < catlist.size(); i++) {

            SQLiteDatabase db = this.getWritableDatabase();

            // Uses exact = matching on cat_id, unlike the LIKE in getPain_CatId, so ASCII ids
            // differing only in letter case do not match here.
            Cursor cursor = db.query("pain", null, "cat_id=?", new String[]{catlist.get(i).getId()}, null, null, null);
            // A count of 0 means no pain belongs to this category, and nothing is added for it.
            if (cursor.getCount() == 0) {

            } else {
                // Positions on the first row, the only one read for this category.
                cursor.moveToFirst();


                TangPain pain = new TangPain();
                pain.setId(cursor.getString(0));
                pain.setCatId(cursor.getString(1));
                pain.setTitleFa(cursor.getString(2));
                pain.setTitleEn(cursor.getString(3));
                pain.setDescriptionFa(cursor.getString(4));
                pain.setDescriptionEn(cursor.getString(5));
                pain.setTreatmentFa(cursor.getString(6));
                pain.setTreatmentEn(cursor.getString(7));
                Gson gson = new Gson();
                arrayList = gson.fromJson(cursor.getString(8), new TypeToken<List<Treatment>>() {
                }.getType());

                pain.setTreatment(arrayList);
                pain.setIsPublish(cursor.getString(9));
                pain.setBkmark(cursor.getString(10));


                continer.add(pain);


            }
            // The cursor is closed on both branches, including when a category has no pains.
            cursor.close();
        }

        return continer;

    }

    /**
     * Categoryid must not be null. The text "null" in any letter case drops the category filter:
     * getPain_data("NULL", "5") matches on pain_id alone, while getPain_data("2", "5") also needs
     * cat_id "2". The first matching row fills the result, and with no match its fields stay
     * unset.
     */
    public TangPain getPain_data(String Categoryid,String PainId) {


        String selectQuery;
        String[] args;
        // equalsIgnoreCase accepts "null", "NULL" or "Null" as the no-category marker.
        if (Categoryid.equalsIgnoreCase("null")) {

            selectQuery = "SELECT * FROM pain WHERE pain_id LIKE ? GROUP BY pain_id";
            args = new String[]{PainId};

        }else {

            selectQuery = "SELECT * FROM pain WHERE cat_id LIKE ? AND pain_id LIKE ? GROUP BY pain_id";
            args = new String[]{Categoryid, PainId};

        }

        TangPain pain = new TangPain();


        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, args);
        arrayList = new ArrayList<>();

        // Only the first row is read, so a PainId that matches several pains through wildcards
        // returns one of them.
        if (cursor.moveToFirst()) {

            pain.setId(cursor.getString(0));
            pain.setCatId(cursor.getString(1));
            pain.setTitleFa(cursor.getString(2));

            pain.setTitleEn(cursor.getString(3));
            pain.setDescriptionFa(cursor.getString(4));
            pain.setDescriptionEn(cursor.getString(5));
            pain.setTreatmentFa(cursor.getString(6));
            pain.setTreatmentEn(cursor.getString(7));

            Gson gson = new Gson();
            arrayList = gson.fromJson(cursor.getString(8), new TypeToken<List<Treatment>>() {
            }.getType());

            pain.setTreatment(arrayList);
            pain.setIsPublish(cursor.getString(9));
            pain.setBkmark(cursor.getString(10));

        }

        return pain;


    }

    /**
     * Returns one psychotype by id with its four lists parsed. Unlike getAllPsychoType, it does
     * not apply the paid override.
     */
    public PsychotypeCat getPsyChoType(String catid) {

        String selectQuery = "SELECT * FROM psychotype WHERE id LIKE ? GROUP BY id";
        PsychotypeCat catsList = new PsychotypeCat();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery(selectQuery, new String[]{catid});
        arrayList = new ArrayList<>();



        if (cur.moveToFirst()) {
            Gson gson = new Gson();
            String sub_fa = gson.toJson(cur.getString(5));
            String sub_en = gson.toJson(cur.getString(6));
            String ob_fa = gson.toJson(cur.getString(7));
            String ob_en = gson.toJson(cur.getString(8));


            arrayList_subfa= gson.fromJson(cur.getString(5), new TypeToken<List<String>>(){}.getType());
            arrayList_suben= gson.fromJson(cur.getString(6), new TypeToken<List<String>>(){}.getType());
            arrayList_obfa= gson.fromJson(cur.getString(7), new TypeToken<List<String>>(){}.getType());
            arrayList_onen= gson.fromJson(cur.getString(8), new TypeToken<List<String>>(){}.getType());





            PsychotypeCat cat = new PsychotypeCat();

            cat.setId(cur.getString(0));
            cat.setNameFa(cur.getString(1));
            cat.setNameEn(cur.getString(2));
            cat.setDescriptionFa(cur.getString(3));
            cat.setDescriptionEn(cur.getString(4));

            cat.setSubjectiveFa(arrayList_subfa);
            cat.setSubjectiveEn(arrayList_suben);
            cat.setObjectiveFa(arrayList_obfa);
            cat.setObjectiveEn(arrayList_onen);

            cat.setIcon(cur.getString(9));
            cat.setIsPremium(cur.getString(10));
            cat.setPrice(cur.getString(11));
            cat.setSku(cur.getString(12));
            cat.setIsPublish(cur.getString(13));

            catsList = cat;


        }
        return catsList;
    }

    /**
     * The text "null" in pgid drops the pid filter and the GROUP BY. The first matching row fills
     * the result either way. pgid must not be null.
     */
    public PsychoPain getPsyChoPain(String pid, String pgid) {


        String selectQuery;
        String[] args;
        if (pgid.equalsIgnoreCase("null")) {
            // Without GROUP BY, duplicates of one id come back as separate rows, and moveToFirst
            // takes the first of them.
            selectQuery = "SELECT * FROM psychopains WHERE id LIKE ?";
            args = new String[]{pid};

        } else {
            selectQuery = "SELECT * FROM psychopains WHERE id LIKE ? AND pid LIKE ? GROUP BY id";
            args = new String[]{pid, pgid};

        }

        PsychoPain pain = new PsychoPain();


        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, args);
        arrayList = new ArrayList<>();

        if (cursor.moveToFirst()) {

            Gson gson = new Gson();


            // Uses the *_pain scratch fields, which are separate from those filled by
            // getPsyChoType_Pain and searchInPsychoPain.
            arrayList_signEn_pain = gson.fromJson(cursor.getString(5), new TypeToken<List<String>>() {
            }.getType());

            arrayList_signFa_pain = gson.fromJson(cursor.getString(4), new TypeToken<List<String>>() {
            }.getType());

            arrayList_treatment_pain = gson.fromJson(cursor.getString(6), new TypeToken<List<Treatment>>() {
            }.getType());


            pain.setId(cursor.getString(0));
            pain.setPId(cursor.getString(1));
            pain.setTitleFa(cursor.getString(2));
            pain.setTitleEn(cursor.getString(3));

            pain.setSignsFa(arrayList_signFa_pain);
            pain.setSignsEn(arrayList_signEn_pain);
            pain.setTreatment(arrayList_treatment_pain);

            pain.setIsPublish(cursor.getString(7));
            pain.setBkMark(cursor.getString(8));

        }

        return pain;


    }

    /**
     * This applies the same paid override as getAllCategory. With no match, the fields stay unset.
     */
    public Category getCategory_data(String Categoryid) {

        // LIKE without wildcards matches the id case-insensitively for ASCII text.
        String selectQuery = "SELECT * FROM category WHERE id_category LIKE ? GROUP BY id_category";


        Category catsList = new Category();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery(selectQuery, new String[]{Categoryid});
        arrayList = new ArrayList<>();

        if (cur.moveToFirst()) {
            catsList.setId(cur.getString(0));
            catsList.setNameFa(cur.getString(1));
            catsList.setNameEn(cur.getString(2));
            catsList.setIcon(cur.getString(3));
            catsList.setIsPremium(cur.getString(4));
            catsList.setSku(cur.getString(5));
            catsList.setPrice(cur.getString(6));
            catsList.setIsPublish(cur.getString(7));
            if (_context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((catsList.getSku() + "_paid"), false) || _context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((skuApp + "_paid"), false)) {
                catsList.setIsPremium("0");
            }
        }

        return catsList;
    }

    /**
     * Gives the same result as getPsyChoType, also without the paid override, and leaves arrayList
     * untouched.
     */
    public PsychotypeCat getPsycho_data(String catid) {

        String selectQuery = "SELECT * FROM psychotype WHERE id LIKE ? GROUP BY id";


        PsychotypeCat catsList = new PsychotypeCat();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery(selectQuery, new String[]{catid});

        if (cur.moveToFirst()) {
            Gson gson = new Gson();
            String sub_fa = gson.toJson(cur.getString(5));
            String sub_en = gson.toJson(cur.getString(6));
            String ob_fa = gson.toJson(cur.getString(7));
            String ob_en = gson.toJson(cur.getString(8));


            arrayList_subfa= gson.fromJson(cur.getString(5), new TypeToken<List<String>>(){}.getType());
            arrayList_suben= gson.fromJson(cur.getString(6), new TypeToken<List<String>>(){}.getType());
            arrayList_obfa= gson.fromJson(cur.getString(7), new TypeToken<List<String>>(){}.getType());
            arrayList_onen= gson.fromJson(cur.getString(8), new TypeToken<List<String>>(){}.getType());

            catsList.setId(cur.getString(0));
            catsList.setNameFa(cur.getString(1));
            catsList.setNameEn(cur.getString(2));
            catsList.setDescriptionFa(cur.getString(3));
            catsList.setDescriptionEn(cur.getString(4));

            catsList.setSubjectiveFa(arrayList_subfa);
            catsList.setSubjectiveEn(arrayList_suben);
            catsList.setObjectiveFa(arrayList_obfa);
            catsList.setObjectiveEn(arrayList_onen);

            catsList.setIcon(cur.getString(9));
            catsList.setIsPremium(cur.getString(10));
            catsList.setPrice(cur.getString(11));
            catsList.setSku(cur.getString(12));
            catsList.setIsPublish(cur.getString(13));

        }
        return catsList;
    }

    /**
     * Name is wrapped in % for a substring match on title_fa, while PainId has to match pain_id.
     * Example: Name "ab" with PainId "7" finds pain 7 only if its Persian title contains "ab".
     */
    public TangPain getPain_data_Without_Catid(String Name,String PainId) {



        String selectQuery;
        selectQuery = "SELECT * FROM pain WHERE title_fa LIKE ? AND pain_id LIKE ? GROUP BY pain_id";
        TangPain pain = new TangPain();


        SQLiteDatabase db = this.getWritableDatabase();

        // Only Name gets wildcards, so the pain id is still compared as a whole value.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + Name + "%", PainId});
        arrayList = new ArrayList<>();

        if (cursor.moveToFirst()) {

            pain.setId(cursor.getString(0));
            pain.setCatId(cursor.getString(1));
            pain.setTitleFa(cursor.getString(2));

            pain.setTitleEn(cursor.getString(3));
            pain.setDescriptionFa(cursor.getString(4));
            pain.setDescriptionEn(cursor.getString(5));
            pain.setTreatmentFa(cursor.getString(6));
            pain.setTreatmentEn(cursor.getString(7));

            Gson gson = new Gson();
            arrayList = gson.fromJson(cursor.getString(8), new TypeToken<List<Treatment>>() {
            }.getType());

            pain.setTreatment(arrayList);
            pain.setIsPublish(cursor.getString(9));
            pain.setBkmark(cursor.getString(10));

        }

        return pain;


    }

    /**
     * Differs from getCategory_data only in skipping the paid override, so the stored ispremium
     * comes back as is.
     */
    public Category getcategory_data(String Categoryid) {

        String selectQuery = "SELECT * FROM category WHERE id_category LIKE ? GROUP BY id_category";


        Category catsList = new Category();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery(selectQuery, new String[]{Categoryid});
        arrayList = new ArrayList<>();

        if (cur.moveToFirst()) {
            catsList.setId(cur.getString(0));
            catsList.setNameFa(cur.getString(1));
            catsList.setNameEn(cur.getString(2));
            catsList.setIcon(cur.getString(3));
            catsList.setIsPremium(cur.getString(4));
            catsList.setSku(cur.getString(5));
            catsList.setPrice(cur.getString(6));
            catsList.setIsPublish(cur.getString(7));
        }

        return catsList;
    }

    /**
     * A row whose namefa matches has to exist. On an empty result moveToFirst returns false, and
     * getInt on that cursor throws CursorIndexOutOfBoundsException. With several matches, the
     * first row's id is returned.
     */
    public int findDiverjentIdByName(String diverjent_name) {

        String selectQuery = "SELECT `id` FROM painsdiverjent WHERE namefa LIKE ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{diverjent_name});
        cursor.moveToFirst();


        // getColumnIndex finds "id" by name, which works because the query selects that single
        // column.
        return (cursor.getInt(cursor.getColumnIndex("id")));
    }

    /**
     * Both arguments are wrapped in %, so the match is by substring: divrid "1" also matches
     * diverid "10" or "21". The details column is not read, so the result carries no
     * DiverjentDetails.
     */
    public DiverjentPain getBkmark_Diver(String id, String divrid) {

        String selectQuery = "SELECT * FROM " + TABLE_DIVERJENTPAINS + " WHERE " + KEY_DIVERJENTPAINS_NAMEFA + " LIKE ? AND "
                + KEY_DIVERJENTPAINS_DIVERJENTID + " LIKE ?"+" GROUP BY id";
        DiverjentPain pain = new DiverjentPain();
        SQLiteDatabase db = this.getWritableDatabase();
        // The first row of the substring match fills the object, and with no match it stays empty.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + id + "%", "%" + divrid + "%"});
        arrayList = new ArrayList<>();
        if (cursor.moveToFirst()) {

            pain.setId(cursor.getString(0));
            pain.setNameFa(cursor.getString(1));
            pain.setNameEn(cursor.getString(2));
            pain.setDiverjentId(cursor.getString(3));
            pain.setIcon(cursor.getString(4));
            pain.setIsPremium(cursor.getString(5));
            pain.setPrice(cursor.getString(6));
            pain.setSku(cursor.getString(7));
            pain.setIsPublish(cursor.getString(8));
            pain.setBkmark(cursor.getString(10));
        }




        return pain;
    }

    /**
     * Returns the pains whose bkmark compares LIKE 1. Rows left NULL by AddPain are excluded.
     */
    public ArrayList<TangPain> getPain_Bkmark() {

        ArrayList<TangPain> pains = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();


        // LIKE 1 compares the text form of the stored value with "1", so both an integer 1 and the
        // text "1" match.
        final String MY_QUERY = "SELECT * FROM  " + TABLE_PAIN +  " WHERE " + KEY_BKMARK + " LIKE 1 GROUP BY pain_id" ;
        Cursor cursor = db.rawQuery(MY_QUERY, null);

        if (cursor.moveToFirst()) {
            do {

                TangPain pain = new TangPain();
                Gson gson = new Gson();
                arrayList = new ArrayList<>();

                pain.setId(cursor.getString(0));
                pain.setCatId(cursor.getString(1));
                pain.setTitleFa(cursor.getString(2));

                pain.setTitleEn(cursor.getString(3));
                pain.setDescriptionFa(cursor.getString(4));
                pain.setDescriptionEn(cursor.getString(5));
                pain.setTreatmentFa(cursor.getString(6));
                pain.setTreatmentEn(cursor.getString(7));


                arrayList = gson.fromJson(cursor.getString(8), new TypeToken<List<Treatment>>() {
                }.getType());

                pain.setTreatment(arrayList);
                pain.setIsPublish(cursor.getString(9));
                pain.setBkmark(cursor.getString(10));

                pains.add(pain);


            } while (cursor.moveToNext());
        }
        return pains;
    }

    /**
     * Returns the psycho pains with bkmark_pain LIKE 1. The local arrayList hides the Treatment
     * scratch field of the same name.
     */
    public ArrayList<PsychoPain> getPsycho_Bkmark() {

        ArrayList<PsychoPain> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();


        final String MY_QUERY = "SELECT * FROM  " + TABLE_PSYCHOPAINS +  " WHERE " + KEY_PSYCHOPAINS_BKMARK + " LIKE 1 GROUP BY id" ;
        Cursor cursor = db.rawQuery(MY_QUERY, null);

        if (cursor.moveToFirst()) {
            do {

                PsychoPain pain = new PsychoPain();


                Gson gson = new Gson();


                arrayList_signEn_pain = gson.fromJson(cursor.getString(5), new TypeToken<List<String>>() {
                }.getType());

                arrayList_signFa_pain = gson.fromJson(cursor.getString(4), new TypeToken<List<String>>() {
                }.getType());

                arrayList_treatment_pain = gson.fromJson(cursor.getString(6), new TypeToken<List<Treatment>>() {
                }.getType());


                pain.setId(cursor.getString(0));
                pain.setPId(cursor.getString(1));
                pain.setTitleFa(cursor.getString(2));
                pain.setTitleEn(cursor.getString(3));

                pain.setSignsFa(arrayList_signFa_pain);
                pain.setSignsEn(arrayList_signEn_pain);
                pain.setTreatment(arrayList_treatment_pain);

                pain.setIsPublish(cursor.getString(7));
                pain.setBkMark(cursor.getString(8));


                arrayList.add(pain);
            } while (cursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Returns the diverjent pains with bkmark_diver LIKE 1. No details are parsed and no paid
     * override is applied.
     */
    public ArrayList<DiverjentPain> getDiver_Bkmark() {
        ArrayList<DiverjentPain> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();


        final String MY_QUERY = "SELECT * FROM  " + TABLE_DIVERJENTPAINS +  " WHERE " + KEY_DIVERJENTPAINS_BKMARK + " LIKE 1 GROUP BY id" ;
        Cursor cursor = db.rawQuery(MY_QUERY, null);

        if (cursor.moveToFirst()) {
            do {

                DiverjentPain pain = new DiverjentPain();
                pain.setId(cursor.getString(0));
                pain.setNameFa(cursor.getString(1));
                pain.setNameEn(cursor.getString(2));
                pain.setDiverjentId(cursor.getString(3));
                pain.setIcon(cursor.getString(4));
                pain.setIsPremium(cursor.getString(5));
                pain.setPrice(cursor.getString(6));
                pain.setSku(cursor.getString(7));
                pain.setIsPublish(cursor.getString(8));

                pain.setBkmark(cursor.getString(10));


                arrayList.add(pain);
            } while (cursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Adds or removes a bookmark in the bookmark table. bk "1", in any letter case, inserts a row,
     * and any other value deletes. Inserting does not look for an existing row, so two calls with
     * the same ids make two rows, and isBookmarked stays true until a delete removes both.
     */
    public void setBkmark(String bk,String name, String nameen, String id,String methodId) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        String sql;

        // Only the exact text "1" (case ignored) counts as adding. "0", "true" or an empty value
        // all take the delete path.
        if (bk.equalsIgnoreCase("1")) {

            sql = "INSERT INTO bookmark (" + KEY_BOOKMARK_METHOD_ID + "," + KEY_BOOKMARK_OBJECT_ID +  "," + KEY_BOOKMARK_OBJECT_NAME_FA + "," + KEY_BOOKMARK_OBJECT_NAME_EN + ") VALUES (?,?,?,?)" ;


            // The bound arguments follow the column list order: methodId, objectId, nameFa,
            // nameEn. The id column fills itself through AUTOINCREMENT.
            db.execSQL(sql, new Object[]{methodId, id, name, nameen});


        } else {
            // LIKE on both columns removes every bookmark whose objectId and methodId match,
            // duplicates included.
            sql = "DELETE FROM bookmark WHERE "+KEY_BOOKMARK_OBJECT_ID + " LIKE ? AND "  + KEY_BOOKMARK_METHOD_ID + " LIKE ?" ;
            db.execSQL(sql, new Object[]{id, methodId});


        }


        // This closes the helper's shared connection. The next getWritableDatabase call in any
        // method reopens it.
        db.close();


    }


    /**
     * Updates bkmark_pain on the psycho pain rows with exactly this id and pid. No row is written
     * to the bookmark table.
     */
    public void setBkmark_PsychoDetaill(String bk, String PId, String id) {



        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        values.put("bkmark_pain", bk);



        // A pair with no matching row updates nothing, and no error is raised.
        db.update(TABLE_PSYCHOPAINS, values, "id = ? AND pid = ?", new String[]{id, PId});


        db.close();


    }//set book mark Psyco detail

    /**
     * Updates bkmark_diver on the rows with this exact id whose namefa contains Namefa as a
     * substring.
     */
    public void setBkmark_Diverjent(String bk, String DiverId, String Namefa) {//set book mark Diverjent


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        values.put("bkmark_diver", bk);


        // The % wrapping means a short Namefa can match more than one name under the same id.
        db.update(TABLE_DIVERJENTPAINS, values, "id = ? AND namefa LIKE ?", new String[]{DiverId, "%" + Namefa + "%"});


        db.close();


    }

    /**
     * Writes free into the category ispremium column, for one category or for all of them. The
     * text is stored as given, for example "0" to mark a category free.
     */
    public void setTungCatfree(String catId, String free) {
        //pass id_category ===-1 for free or paid all categories
        //-1 is all category

        if (catId.equals("-1")) {


            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            // The same single key serves both branches. Only the WHERE clause differs.
            values.put(KEY_CAT_IFPREMIUM, free);

            int num = db.update(TABLE_CATEGORY, values, null, null);
            db.close();
        } else {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_CAT_IFPREMIUM, free);


            int num = db.update(TABLE_CATEGORY, values, KEY_CATEGORY_ID + " = ?", new String[]{catId});

            db.close();
        }


    }

    /**
     * Any id other than "-1" updates the rows with that exact id. The value goes into the INTEGER
     * ispremium column as given.
     */
    public void setMethodFree(String method, String free) {
        //pass id_method ===-1 for free or paid all methods
        //-1 is all methods

        if (method.equals("-1")) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(KEY_METHOD_ISPREMIUM, free);

            int num = db.update(TABLE_METHOD, values, null, null);
            db.close();
        }else{
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_METHOD_ISPREMIUM, free);


            int num = db.update(TABLE_METHOD, values, KEY_METHOD_ID + " = ?", new String[]{method});

            db.close();
        }

    }

    /**
     * Updates ispremium for the methods whose sku equals methodSku. For "Tung",
     * setTungCatfree("-1", "0") runs first and closes the connection, so the handle taken below is
     * a reopened one.
     */
    public void setMethodFree_Sku(MainViewModel mainViewModel,String methodSku, String free) {
        //"Tung" also frees every category, "all" updates every method


        if (methodSku.equals("Tung")) {
            // The categories are always set to "0" here, whatever value free holds.
            setTungCatfree("-1", "0");
        }

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_METHOD_ISPREMIUM, free);


            // Runs for every methodSku, "Tung" and "all" included. With "all" it touches only rows
            // whose sku is literally "all".
            int num = db.update(TABLE_METHOD, values, KEY_METHOD_SKU + " = ?", new String[]{methodSku});





        // The loop updates by each listed method's sku, so methods left out by getAllMethod's name
        // filter keep their ispremium. getAllMethod reads through this same helper before the
        // updates.
        if (methodSku.equals("all")){


            for (Method item:getAllMethod(mainViewModel)){
                values.put(KEY_METHOD_ISPREMIUM, free);

               // Each update matches on sku, so two methods that share a sku are both set by the
               // first pass.
               db.update(TABLE_METHOD, values, KEY_METHOD_SKU + " = ?", new String[]{item.getSku()});


            }
        }
        db.close();

    }

    /**
     * Stores free in the ispremium column of the diverjent pains, for all rows when the id is "-1"
     * and for the exact id otherwise.
     */
    public void setDiverPainfree(String Diverjentid, String free) {//set diverjent pain free

        //pass id ===-1 for free or paid all diverjent pains

        if (Diverjentid.equals("-1")) {


            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(KEY_DIVERJENTPAINS_ISPREMIUM, free);

            int num = db.update(TABLE_DIVERJENTPAINS, values, null, null);
            db.close();
        } else {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_DIVERJENTPAINS_ISPREMIUM, free);

            int num = db.update(TABLE_DIVERJENTPAINS, values, KEY_DIVERJENTPAINS_ID + " = ?", new String[]{Diverjentid});

            db.close();
        }

    }

    /**
     * Same pattern for the disharmony table: "-1" updates every row, and any other id updates the
     * rows with that exact id.
     */
    public void setDishramonyPainfree(String id, String free) {

        if (id.equals("-1")) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(KEY_Disharmony_isPremium, free);

            int num = db.update(TABLE_DISHARMONY, values, null, null);
            db.close();
        } else {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_Disharmony_isPremium, free);

            int num = db.update(TABLE_DISHARMONY, values, KEY_Disharmony_ID + " = ?", new String[]{id});

            db.close();

        }

    }

    /**
     * Targets shortcutpains. The shortcutextra constant used for the column holds the same text
     * "ispremium" as the shortcut pain column, so the update lands on the pain rows.
     */
    public void setShortcutPainfree(String id, String free) {

        if (id.equals("-1")) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(KEY_ShortcutExtra_isPremium, free);

            int num = db.update(TABLE_ShortcutExtraPain, values, null, null);
            db.close();
        } else {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_ShortcutExtra_isPremium, free);

            int num = db.update(TABLE_ShortcutExtraPain, values, KEY_ShortcutExtra_Pain_ID + " = ?", new String[]{id});

            db.close();

        }

    }

    /**
     * Deletes the rows of every content table (bookmarks are kept) so they can be filled again.
     */
    public void clear_All_Table() {
        // The delete order carries no meaning, since no table references another. The connection
        // is closed at the end, and the next call reopens it.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_METHOD, null, null);
        db.delete(TABLE_PSYCHOPAINS, null, null);
        db.delete(TABLE_DIVERJENTPAINS, null, null);
        db.delete(TABLE_PAIN, null, null);

        db.delete(TABLE_DIVERJENT, null, null);
        db.delete(TABLE_TREATMENT, null, null);
        db.delete(TABLE_PSYCHOTYPE, null, null);
        db.delete(TABLE_ShortcutExtraPain, null, null);
        db.delete(TABLE_ShortcutExtra, null, null);
        db.delete(TABLE_DISHARMONY, null, null);

        db.delete(TABLE_CATEGORY, null, null);


        db.close();


    }

    //table is empty check
    public boolean isAvailableRow_CATEGORY(){
        // Reports whether category holds at least one row. On an SQLiteException, such as a
        // missing table, the error goes to Crashlytics, the connection is closed and false is
        // returned.
        SQLiteDatabase db = this.getWritableDatabase();
        boolean check = false;
        try {
            String Test_Query = "SELECT * FROM " + TABLE_CATEGORY;

            // SELECT * loads the rows into the cursor only so that getCount can count them.
            Cursor cursor = db.rawQuery(Test_Query, null);


            if (cursor.getCount() > 0)

            {
                check = true;
            } else {
                check = false;
            }

            cursor.close();
        } catch (SQLiteException e) {
            // Crashlytics records the exception without rethrowing it, so callers see only false.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            db.close();
        }
        return check;
    }

    public boolean isAvailableRow_DISHARMONY() {

        // Same check for disharmony, which also reports failures to Crashlytics.
        SQLiteDatabase db = this.getWritableDatabase();
        boolean check = false;
        try {
            String Test_Query = "SELECT * FROM " + TABLE_DISHARMONY ;

            Cursor cursor = db.rawQuery(Test_Query, null);


            if (cursor.getCount() > 0)

            {
                check = true;
            } else {
                check = false;
            }

            cursor.close();
        } catch (SQLiteException e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
            db.close();
        }
        return check;

    }

    public boolean isAvailableRow_Extra_Pain() {

        // Same check for shortcutpains, with Crashlytics reporting.
        SQLiteDatabase db = this.getWritableDatabase();
        boolean check = false;
        try {
            String Test_Query = "SELECT * FROM " + TABLE_ShortcutExtraPain;

            Cursor cursor = db.rawQuery(Test_Query, null);


            if (cursor.getCount() > 0)

            {
                check = true;
            } else {
                check = false;
            }

            cursor.close();
        } catch (SQLiteException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            db.close();
        }
        return check;

    }

    public boolean isAvailableRow_PAIN(){

        // Same check for pain. Failures are only printed, not sent to Crashlytics.
        SQLiteDatabase db = this.getWritableDatabase();
        boolean check = false;
        try {
            String Test_Query = "SELECT * FROM " + TABLE_PAIN;

            Cursor cursor = db.rawQuery(Test_Query, null);


            if (cursor.getCount() > 0)

            {
                check = true;
            } else {
                check = false;
            }

            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
            db.close();
        }
        return check;
    }

    public boolean isAvailableRow_PsychoPains(){

        // Same check for psychopains. On SQLiteException it prints, closes and returns false.
        SQLiteDatabase db = this.getWritableDatabase();
        boolean check = false;
        try {
            String Test_Query = "SELECT * FROM " + TABLE_PSYCHOPAINS ;

            Cursor cursor = db.rawQuery(Test_Query, null);


            if (cursor.getCount() > 0)

            {
                check = true;
            } else {
                check = false;
            }

            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
            db.close();
        }
        return check;
    }

    public boolean isAvailableRow_PsychotypeCats(){

        // Same check for psychotype, with print-only error handling.
        SQLiteDatabase db = this.getWritableDatabase();
        boolean check = false;
        try {
            String Test_Query = "SELECT * FROM " + TABLE_PSYCHOTYPE ;

            Cursor cursor = db.rawQuery(Test_Query, null);


            if (cursor.getCount() > 0)

            {
                check = true;
            } else {
                check = false;
            }

            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
            db.close();
        }
        return check;
    }

    public boolean isAvailableRow_DiverJentPains(){

        // Same check for painsdiverjent, with print-only error handling.
        SQLiteDatabase db = this.getWritableDatabase();
        boolean check = false;
        try {
            String Test_Query = "SELECT * FROM " + TABLE_DIVERJENTPAINS ;

            Cursor cursor = db.rawQuery(Test_Query, null);


            if (cursor.getCount() > 0)

            {
                check = true;
            } else {
                check = false;
            }

            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
            db.close();
        }
        return check;
    }

    public boolean isAvailableRow_Treatment(){

        // Same check for treatment. A table that createTable_Treatment failed to create lands in
        // the catch and yields false.
        SQLiteDatabase db = this.getWritableDatabase();
        boolean check = false;
        try {
            String Test_Query = "SELECT * FROM " + TABLE_TREATMENT ;

            Cursor cursor = db.rawQuery(Test_Query, null);


            if (cursor.getCount() > 0)

            {
                check = true;
            } else {
                check = false;
            }

            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
            db.close();
        }
        return check;
    }

    public boolean isAvailableRow_Diver(){

        // Same check for the diverjent detail table.
        SQLiteDatabase db = this.getWritableDatabase();
        boolean check = false;
        try {
            String Test_Query = "SELECT * FROM " + TABLE_DIVERJENT ;

            Cursor cursor = db.rawQuery(Test_Query, null);


            if (cursor.getCount() > 0)

            {
                check = true;
            } else {
                check = false;
            }

            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
            db.close();
        }
        return check;
    }

    public boolean isAvailableRow_ShortcutDetails(){

        // Same check for shortcutextra, the table written by AddShortcutDetails.
        SQLiteDatabase db = this.getWritableDatabase();
        boolean check = false;
        try {
            String Test_Query = "SELECT * FROM " + TABLE_ShortcutExtra ;

            Cursor cursor = db.rawQuery(Test_Query, null);


            if (cursor.getCount() > 0)

            {
                check = true;
            } else {
                check = false;
            }

            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
            db.close();
        }
        return check;
    }

    public boolean isAvailableRow_Method(){

        // Same check for method, with print-only error handling.
        SQLiteDatabase db = this.getWritableDatabase();
        boolean check = false;
        try {
            String Test_Query = "SELECT * FROM " + TABLE_METHOD ;

            Cursor cursor = db.rawQuery(Test_Query, null);


            if (cursor.getCount() > 0)

            {
                check = true;
            } else {
                check = false;
            }

            cursor.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
            db.close();
        }
        return check;
    }

    /**
     * Finds the first diverjent row whose namefa contains name and parses its focus, return and
     * access point lists from columns 4, 5 and 6. No paid override is applied, and with no match
     * the fields stay unset.
     */
    public DiverjentDetails getDiverjent_Detail_Data(String name) {//getDeatil Diverjent Data

        String selectQuery = "SELECT * FROM diverjent WHERE namefa LIKE ? GROUP BY id";


        DiverjentDetails catsList = new DiverjentDetails();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery(selectQuery, new String[]{"%" + name + "%"});
        arrayList = new ArrayList<>();

        if (cur.moveToFirst()) {
            Gson gson = new Gson();

            // Each point list has its own TypeToken, so Gson builds AccessPoint, ReturnPoint and
            // FocusPoint objects from their arrays.
            arrayList_AccessPoint = gson.fromJson(cur.getString(6), new TypeToken<List<AccessPoint>>() {
            }.getType());
            arrayList_ReturnPoint = gson.fromJson(cur.getString(5), new TypeToken<List<ReturnPoint>>() {
            }.getType());
            arrayList_FocusPoint = gson.fromJson(cur.getString(4), new TypeToken<List<FocusPoint>>() {
            }.getType());


            catsList.setId(cur.getString(0));
            catsList.setName(cur.getString(1));
            catsList.setSourceFa(cur.getString(2));
            catsList.setSourceEn(cur.getString(3));
            catsList.setFocusPoint(arrayList_FocusPoint);
            catsList.setReturnPoint(arrayList_ReturnPoint);
            catsList.setAccessPoint(arrayList_AccessPoint);
            catsList.setIcon(cur.getString(7));
            catsList.setIsPremium(cur.getString(8));
            catsList.setPrice(cur.getString(10));
            catsList.setSku(cur.getString(9));
            catsList.setIsPublish(cur.getString(11));

        }

        return catsList;
    }

    /**
     * Inserts one category row per TangCat, with the values as received. The paid override happens
     * later, when getAllCategory or getCategory_data read the rows.
     */
    public void AddCategory(List<TangCat> catlist) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Reused for every category. All eight keys are put each time, so values do not leak
        // between rows.
        ContentValues values = new ContentValues();



        for (int i = 0; i < catlist.size(); i++) {

            values.put(KEY_CATEGORY_ID, catlist.get(i).getId());
            values.put(KEY_CAT_NAME_FA, catlist.get(i).getNameFa());
            values.put(KEY_CAT_NAME_EN, catlist.get(i).getNameEn());
            values.put(KEY_CAT_ICON, catlist.get(i).getIcon());
            values.put(KEY_CAT_IFPREMIUM, catlist.get(i).getIsPremium());
            values.put(KEY_CAT_SKU, catlist.get(i).getSku());
            values.put(KEY_CAT_PRICE,catlist.get(i).getPrice() );
            values.put(KEY_CAT_PUBLISHED, catlist.get(i).getIsPublish());



            // Inserting Row
            db.insert(TABLE_CATEGORY, null, values);
        }
    }//use for add category

    /**
     * Returns each psycho pain once per id, with the sign and treatment lists parsed, in the order
     * SQLite returns the groups.
     */
    public ArrayList<PsychoPain> getAll_Psycho_Pain() {
        ArrayList<PsychoPain> painsList = new ArrayList<PsychoPain>();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cursor = mysqlitedatabase.rawQuery("SELECT * FROM psychopains GROUP BY id", null);

        if (cursor.moveToFirst()) {
            do {

                PsychoPain pain = new PsychoPain();
                Gson gson = new Gson();


                arrayList_signEn_pain = gson.fromJson(cursor.getString(5), new TypeToken<List<String>>() {
                }.getType());

                arrayList_signFa_pain = gson.fromJson(cursor.getString(4), new TypeToken<List<String>>() {
                }.getType());

                arrayList_treatment_pain = gson.fromJson(cursor.getString(6), new TypeToken<List<Treatment>>() {
                }.getType());


                pain.setId(cursor.getString(0));
                pain.setPId(cursor.getString(1));
                pain.setTitleFa(cursor.getString(2));
                pain.setTitleEn(cursor.getString(3));

                pain.setSignsFa(arrayList_signFa_pain);
                pain.setSignsEn(arrayList_signEn_pain);
                pain.setTreatment(arrayList_treatment_pain);

                pain.setIsPublish(cursor.getString(7));
                pain.setBkMark(cursor.getString(8));


                painsList.add(pain);
            } while (cursor.moveToNext());
        }
        return painsList;
    }

    /**
     * Returns all diverjent detail rows with their point lists parsed, and checks the paid
     * override against details.getSku().
     */
    public ArrayList<DiverjentDetails> getAllDiverjentDetails(){
        ArrayList<DiverjentDetails> detailsList = new ArrayList<DiverjentDetails>();
        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cursor = mysqlitedatabase.rawQuery("SELECT * FROM diverjent GROUP BY id", null);

        if (cursor.moveToFirst()) {
            do {
                DiverjentDetails details = new DiverjentDetails();
                Gson gson = new Gson();

                arrayList_AccessPoint = gson.fromJson(cursor.getString(6), new TypeToken<List<AccessPoint>>() {
                }.getType());
                arrayList_ReturnPoint = gson.fromJson(cursor.getString(5), new TypeToken<List<ReturnPoint>>() {
                }.getType());
                arrayList_FocusPoint = gson.fromJson(cursor.getString(4), new TypeToken<List<FocusPoint>>() {
                }.getType());


                details.setId(cursor.getString(0));
                details.setName(cursor.getString(1));
                details.setSourceFa(cursor.getString(2));
                details.setSourceEn(cursor.getString(3));
                details.setFocusPoint(arrayList_FocusPoint);
                details.setReturnPoint(arrayList_ReturnPoint);
                details.setAccessPoint(arrayList_AccessPoint);
                details.setIcon(cursor.getString(7));
                details.setIsPremium(cursor.getString(8));
                details.setPrice(cursor.getString(9));
                details.setSku(cursor.getString(10));
                details.setIsPublish(cursor.getString(11));




                // Example: with "d1_paid" true, a row whose getSku() gives "d1" is reported with
                // isPremium "0".
                if (_context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((details.getSku() + "_paid"), false) || _context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean((skuApp + "_paid"), false)) {
                    details.setIsPremium("0");

                }

                detailsList.add(details);
            }while (cursor.moveToNext());

        }
        return detailsList;

    }//get all diverjent details

    /**
     * Returns true when at least one bookmark row matches both ids with LIKE, so duplicates still
     * give a single true.
     */
    public boolean isBookmarked(String objectId,String methodId) {

        String selectQuery = "SELECT * FROM bookmark WHERE "
                + KEY_BOOKMARK_OBJECT_ID + " LIKE ? AND " + KEY_BOOKMARK_METHOD_ID + " LIKE ?";


        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{objectId, methodId});


        // Only the count is used. No row data is read.
        if (cursor.getCount() > 0)

        {
            return true;
        } else {
            return false;
        }


    }

    /**
     * Columns are located by name with getColumnIndex, so the bookmarks read correctly whatever
     * their order in the table. No ORDER BY is given.
     */
    public ArrayList<Bookmark> getAllBookmarks() {
        ArrayList<Bookmark> bkmarks = new ArrayList<Bookmark>();
        SQLiteDatabase db = this.getWritableDatabase();

        final String MY_QUERY = "SELECT * FROM " + TABLE_BOOKMARK;
        Cursor cursor = db.rawQuery(MY_QUERY, null);

        if (cursor.moveToFirst()) {
            do {
                Bookmark bookmark = new Bookmark();
                // The AUTOINCREMENT id is read as an int. The other fields are the texts stored by
                // setBkmark.
                bookmark.setId( cursor.getInt(cursor.getColumnIndex(KEY_BOOKMARK_ID)));
                bookmark.setMethodId(cursor.getString(cursor.getColumnIndex(KEY_BOOKMARK_METHOD_ID)));
                bookmark.setObjectId(cursor.getString(cursor.getColumnIndex(KEY_BOOKMARK_OBJECT_ID)));
                bookmark.setObjectNameFa(cursor.getString(cursor.getColumnIndex(KEY_BOOKMARK_OBJECT_NAME_FA)));
                bookmark.setObjectNameEn(cursor.getString(cursor.getColumnIndex(KEY_BOOKMARK_OBJECT_NAME_EN)));

                bkmarks.add(bookmark);
            } while (cursor.moveToNext());
        }
        return bkmarks;
    }

    /**
     * id is matched against the id column. If several rows match, the last one read wins.
     * detail is parsed from column 9.
     */
    public ShortcutExtraPain getShortcutPain_Data(String id) {

        // No paid override is applied here, unlike in getAll_ShortcutExtra_Pains.
        String selectQuery = "SELECT * FROM " + TABLE_ShortcutExtraPain + " WHERE " + KEY_ShortcutExtra_Pain_ID + " LIKE ? GROUP BY id";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{id});
        ShortcutExtraPain pains = new ShortcutExtraPain();

        if (cursor.moveToFirst()) {
            do {
                Gson gson = new Gson();

                // A detail stored as "null" yields a null ShortcutDetails for the returned pain.
                detail_shortcutPain=gson.fromJson(cursor.getString(9), new TypeToken<ShortcutDetails>() {
                }.getType());


                pains.setId(cursor.getString(0));
                pains.setNameFa(cursor.getString(1));
                pains.setNameEn(cursor.getString(2));
                pains.setSId(cursor.getString(3));
                pains.setIcon(cursor.getString(4));
                pains.setIsPremium(cursor.getString(5));
                pains.setPrice(cursor.getString(6));
                pains.setSku(cursor.getString(7));
                pains.setIsPublish(cursor.getString(8));
                pains.setShortcutDetails(detail_shortcutPain);

            } while (cursor.moveToNext());


        }
        return pains;
    }

    /**
     * A matching namefa has to exist, as in findDiverjentIdByName, because an empty result makes
     * getString throw. With several matches, the first row's diverid is returned.
     */
    public String getDiverjentOfPain(String name){
        String selectQuery = "SELECT "+KEY_DIVERJENTPAINS_DIVERJENTID+" FROM " + TABLE_DIVERJENTPAINS + " WHERE "+KEY_DIVERJENTPAINS_NAMEFA+" LIKE ?" ;
        SQLiteDatabase db = this.getWritableDatabase();
        // Name is bound without wildcards, so the whole name has to match, ignoring ASCII letter
        // case.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{name});
        cursor.moveToFirst();


        return (cursor.getString(cursor.getColumnIndex(KEY_DIVERJENTPAINS_DIVERJENTID)));
    }
    /**
     * Same lookup, keyed by the pain id. The id has to match a row.
     */
    public String getDiverjentOfPain_diverId(String id){
        String selectQuery = "SELECT "+KEY_DIVERJENTPAINS_DIVERJENTID+" FROM " + TABLE_DIVERJENTPAINS + " WHERE "+KEY_DIVERJENTPAINS_ID+" LIKE ?" ;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{id});
        cursor.moveToFirst();


        return (cursor.getString(cursor.getColumnIndex(KEY_DIVERJENTPAINS_DIVERJENTID)));
    }
    /**
     * name is wrapped in % for a substring match on nameFa. When several methods match, each row
     * overwrites the one before, so the last group read wins. The stored ispremium comes back as
     * is, and AddMethod may already have written "0" there.
     */
    public Method getMethodInfo(String name){
        String selectQuery = "SELECT * FROM " + TABLE_METHOD + " WHERE "+KEY_METHOD_NAMEFA+" LIKE ?"+" GROUP BY" +" id" ;
        SQLiteDatabase db = this.getWritableDatabase();
        // Example: name "ab" matches any method whose Persian name contains "ab" anywhere.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + name + "%"});
        Method method = new Method();

        if (cursor.moveToFirst()) {
            do {

                method.setId(cursor.getString(0));
                method.setNameFa(cursor.getString(1));
                method.setNameEn(cursor.getString(2));
                method.setDate(cursor.getString(3));
                method.setGuideFa(cursor.getString(4));
                method.setGuideEn(cursor.getString(5));
                method.setIcon(cursor.getString(6));
                method.setIsPremium(cursor.getString(7));
                method.setPrice(cursor.getString(8));
                method.setSku(cursor.getString(9));
                method.setIsPublish(cursor.getString(10));
                method.setMoreDetailsFa(cursor.getString(11));
                method.setMoreDetailsEn(cursor.getString(12));


            } while (cursor.moveToNext());
        }
        return method;
    }
    /**
     * Looks up by id with LIKE and no wildcards, and returns an object with no fields set when
     * nothing matches.
     */
    public Method getMethodInfo_Id(String id){
        String selectQuery = "SELECT * FROM " + TABLE_METHOD + " WHERE "+KEY_METHOD_ID+" LIKE ?"+" GROUP BY" +" id" ;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{id});
        Method method = new Method();

        if (cursor.moveToFirst()) {
            do {

                method.setId(cursor.getString(0));
                method.setNameFa(cursor.getString(1));
                method.setNameEn(cursor.getString(2));
                method.setDate(cursor.getString(3));
                method.setGuideFa(cursor.getString(4));
                method.setGuideEn(cursor.getString(5));
                method.setIcon(cursor.getString(6));
                method.setIsPremium(cursor.getString(7));
                method.setPrice(cursor.getString(8));
                method.setSku(cursor.getString(9));
                method.setIsPublish(cursor.getString(10));
                method.setMoreDetailsFa(cursor.getString(11));
                method.setMoreDetailsEn(cursor.getString(12));


            } while (cursor.moveToNext());
        }
        return method;
    }

    /**
     * Substring search on titlefa. Persian text is compared as is, since SQLite's LIKE folds
     * letter case only for ASCII.
     */
    public ArrayList<PsychoPain> searchInPsychoPain(String name) {

        ArrayList<PsychoPain> painsList = new ArrayList<>();

        String selectQuery = "SELECT * FROM psychopains WHERE "+ KEY_PSYCHOPAINS_TITLEFA+" LIKE ? GROUP BY id";

        SQLiteDatabase db = this.getWritableDatabase();

        // Wrapping in % finds the name anywhere in the title. An empty name would turn the pattern
        // into "%%", which matches every title.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + name + "%"});
        arrayList = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Gson gson = new Gson();

                arrayList_signFa = gson.fromJson(cursor.getString(4), new TypeToken<List<String>>() {
                }.getType());

                arrayList_signEn = gson.fromJson(cursor.getString(5), new TypeToken<List<String>>() {
                }.getType());


                arrayList_treatment = gson.fromJson(cursor.getString(6), new TypeToken<List<Treatment>>() {
                }.getType());


                PsychoPain pain = new PsychoPain();
                pain.setId(cursor.getString(0));
                pain.setPId(cursor.getString(1));
                pain.setTitleFa(cursor.getString(2));
                pain.setTitleEn(cursor.getString(3));

                pain.setSignsFa(arrayList_signFa);
                pain.setSignsEn(arrayList_signEn);
                pain.setTreatment(arrayList_treatment);
                pain.setIsPublish(cursor.getString(7));
                pain.setBkMark(cursor.getString(8));


                painsList.add(pain);


            } while (cursor.moveToNext());

        }

        return painsList;
    }

    /**
     * Substring search on namefa. The details and the paid override are left out of the results.
     */
    public ArrayList<DiverjentPain> searchIn_DiverjentPains(String name) {

        ArrayList<DiverjentPain> painsList = new ArrayList<>();

        String selectQuery = "SELECT * FROM painsdiverjent WHERE "+ KEY_DIVERJENTPAINS_NAMEFA+" LIKE ? GROUP BY id";

        SQLiteDatabase db = this.getWritableDatabase();

        // The search text is bound with % on both sides, so partial names match.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + name + "%"});


        if (cursor.moveToFirst()) {
            do {
                DiverjentPain pain = new DiverjentPain();
                pain.setId(cursor.getString(0));
                pain.setNameFa(cursor.getString(1));
                pain.setNameEn(cursor.getString(2));
                pain.setDiverjentId(cursor.getString(3));
                pain.setIcon(cursor.getString(4));
                pain.setIsPremium(cursor.getString(5));
                pain.setPrice(cursor.getString(6));
                pain.setSku(cursor.getString(7));
                pain.setIsPublish(cursor.getString(8));
                pain.setBkmark(cursor.getString(10));


                painsList.add(pain);


            } while (cursor.moveToNext());

        }

        return painsList;
    }

    /**
     * Substring search on namefa. The ShortcutDetails JSON is not parsed, and the paid override is
     * not applied.
     */
    public ArrayList<ShortcutExtraPain> searchIn_ShortcutExtra_Pains(String name) {

        ArrayList<ShortcutExtraPain> pains = new ArrayList<>();

        String selectQuery = "SELECT * FROM shortcutpains WHERE "+ KEY_ShortcutExtra_Pain_nameFa+" LIKE ? GROUP BY id";

        SQLiteDatabase db = this.getWritableDatabase();

        // Bound with % on both sides, the same way as the other search methods.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + name + "%"});
        arrayList = new ArrayList<>();



        if (cursor.moveToFirst()) {
            do {


                ShortcutExtraPain pain = new ShortcutExtraPain();

                pain.setId(cursor.getString(0));
                pain.setNameFa(cursor.getString(1));
                pain.setNameEn(cursor.getString(2));
                pain.setSId(cursor.getString(3));
                pain.setIcon(cursor.getString(4));
                pain.setIsPremium(cursor.getString(5));
                pain.setPrice(cursor.getString(6));
                pain.setSku(cursor.getString(7));
                pain.setIsPublish(cursor.getString(8));


                pains.add(pain);


            } while (cursor.moveToNext());
        }
        return pains;

    }
    /**
     * Substring search on namefa, with the JSON columns parsed as in getAll_Disharmony_Pains but
     * without the paid override.
     */
    public ArrayList<DisharmonyPain> searchIn_Disharmony_Pains(String name) {

        ArrayList<DisharmonyPain> pains = new ArrayList<>();

        String selectQuery = "SELECT * FROM disharmony WHERE "+ KEY_Disharmony_nameFa+" LIKE ? GROUP BY id";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + name + "%"});
        arrayList = new ArrayList<>();


        if (cursor.moveToFirst()) {
            do {


                Gson gson = new Gson();
                String sign_fa = gson.toJson(cursor.getString(5));
                String sign_en= gson.toJson(cursor.getString(6));
                String public_fa=gson.toJson(cursor.getString(7));
                String public_en=gson.toJson(cursor.getString(8));




                // Columns 3 to 7 are parsed in the same order AddDisharmony wrote them.
                List<String> arraySignsFa= gson.fromJson(cursor.getString(3), new TypeToken<List<String>>(){}.getType());
                List<String> arraySignsEn= gson.fromJson(cursor.getString(4), new TypeToken<List<String>>(){}.getType());
                List<String> specificSignsFa= gson.fromJson(cursor.getString(5), new TypeToken<List<String>>(){}.getType());
                List<String> specificSignsEn= gson.fromJson(cursor.getString(6), new TypeToken<List<String>>(){}.getType());
                List<Treatment> arrayTreatment= gson.fromJson(cursor.getString(7), new TypeToken<List<Treatment>>(){}.getType());


                DisharmonyPain pain = new DisharmonyPain();

                pain.setId(cursor.getString(0));
                pain.setNameFa(cursor.getString(1));
                pain.setNameEn(cursor.getString(2));
                pain.setPublicSignsFa(arraySignsFa);
                pain.setPublicSignsEn(arraySignsEn);
                pain.setSpecificSignsFa(specificSignsFa);
                pain.setSpecificSignsEn(specificSignsEn);
                pain.setTreatment(arrayTreatment);
                pain.setIcon(cursor.getString(8));
                pain.setIsPremium(cursor.getString(9));
                pain.setPrice(cursor.getString(10));
                pain.setSku(cursor.getString(11));
                pain.setIsPublish(cursor.getString(12));


                pains.add(pain);


            } while (cursor.moveToNext());
        }
        return pains;


    }
    /**
     * Substring search on title_fa. The results carry treatment lists but no bookmark flag.
     */
    public ArrayList<TangPain> searchIn_Pain(String name) {

        ArrayList<TangPain> painsList = new ArrayList<>();

        String selectQuery = "SELECT * FROM pain WHERE title_fa LIKE ? GROUP BY pain_id";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + name + "%"});

        if (cursor.moveToFirst()) {
            do {
                TangPain pain = new TangPain();
                pain.setId(cursor.getString(0));
                pain.setCatId(cursor.getString(1));
                pain.setTitleFa(cursor.getString(2));
                pain.setTitleEn(cursor.getString(3));
                pain.setDescriptionFa(cursor.getString(4));
                pain.setDescriptionEn(cursor.getString(5));
                pain.setTreatmentFa(cursor.getString(6));
                pain.setTreatmentEn(cursor.getString(7));
                Gson gson = new Gson();
                // Column 8 holds the treatment JSON written by AddPain into image_info.
                arrayList = gson.fromJson(cursor.getString(8), new TypeToken<List<Treatment>>() {
                }.getType());

                pain.setTreatment(arrayList);
                pain.setIsPublish(cursor.getString(9));




                painsList.add(pain);
            } while (cursor.moveToNext());
        }
        return painsList;

    }

    /**
     * Same single-row lookup as get_Disharmony_Pains_Id, but it reads only the first matching row.
     * With no match, the empty DisharmonyPain created at the start is returned.
     */
    public  DisharmonyPain getDisharmony_data(String id){

        String selectQuery = "SELECT * FROM disharmony WHERE " +KEY_Disharmony_ID + " LIKE ? GROUP BY "+KEY_Disharmony_ID;


        DisharmonyPain pain = new DisharmonyPain();

        SQLiteDatabase mysqlitedatabase = this.getWritableDatabase();

        Cursor cur = mysqlitedatabase.rawQuery(selectQuery, new String[]{id});
        arrayList = new ArrayList<>();



        // Only the first row is used, so a pattern that matches several ids returns one of them.
        if (cur.moveToFirst()) {
            Gson gson = new Gson();
            String sign_fa = gson.toJson(cur.getString(5));
            String sign_en= gson.toJson(cur.getString(6));
            String public_fa=gson.toJson(cur.getString(7));
            String public_en=gson.toJson(cur.getString(8));




            List<String> arraySignsFa= gson.fromJson(cur.getString(3), new TypeToken<List<String>>(){}.getType());
            List<String> arraySignsEn= gson.fromJson(cur.getString(4), new TypeToken<List<String>>(){}.getType());
            List<String> specificSignsFa= gson.fromJson(cur.getString(5), new TypeToken<List<String>>(){}.getType());
            List<String> specificSignsEn= gson.fromJson(cur.getString(6), new TypeToken<List<String>>(){}.getType());
            List<Treatment> arrayTreatment= gson.fromJson(cur.getString(7), new TypeToken<List<Treatment>>(){}.getType());


            DisharmonyPain disharmonyPain = new DisharmonyPain();

            disharmonyPain.setId(cur.getString(0));
            disharmonyPain.setNameFa(cur.getString(1));
            disharmonyPain.setNameEn(cur.getString(2));
            disharmonyPain.setPublicSignsFa(arraySignsFa);
            disharmonyPain.setPublicSignsEn(arraySignsEn);
            disharmonyPain.setSpecificSignsFa(specificSignsFa);
            disharmonyPain.setSpecificSignsEn(specificSignsEn);
            disharmonyPain.setTreatment(arrayTreatment);
            disharmonyPain.setIcon(cur.getString(8));
            disharmonyPain.setIsPremium(cur.getString(9));
            disharmonyPain.setPrice(cur.getString(10));
            disharmonyPain.setSku(cur.getString(11));
            disharmonyPain.setIsPublish(cur.getString(12));

            pain=disharmonyPain;

        }
        return pain;


    }



}

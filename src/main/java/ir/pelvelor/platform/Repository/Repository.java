package ir.pelvelor.platform.Repository;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ir.pelvelor.platform.Interface.APIInterface_Server;
import ir.pelvelor.platform.Model.AllPrice;
import ir.pelvelor.platform.Model.BuyModel;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.ResponseModel;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.service.APIClient_Server;

import java.util.ArrayList;

/**
 * Each method starts its server call and answers at once with a LiveData that the answer fills
 * on the main thread. A failed call sets null, so observers can go on with what they have.
 */
public class Repository {
    private final APIInterface_Server apiService;

    public Repository(Application application) {
        apiService = APIClient_Server.getAPIService();
    }

    private static <T> LiveData<T> load(Observable<T> call, T onError) {
        MutableLiveData<T> data = new MutableLiveData<>();
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data::setValue, throwable -> {
                    throwable.printStackTrace();
                    data.setValue(onError);
                });
        return data;
    }

    public LiveData<ArrayList<Category>> GetAll_Category_Repository(Activity activity) {
        return load(apiService.Request_All_Category().map(ArrayList::new), null);
    }

    public LiveData<ArrayList<TangPain>> GetAll_Pain_In_Category_Repository(Activity activity) {
        return load(apiService.Request_All_Pain_In_Category().map(ArrayList::new), null);
    }

    public LiveData<ResponseModel> GetAll_Data_Repository(Activity activity) {
        return load(apiService.GetAllData(), null);
    }

    /**
     * data/getConf answers a list; its first entry holds the whole-app price and sku.
     */
    public LiveData<AllPrice> Get_PriceApp_Repository(Activity activity) {
        return load(apiService.getConf().map(list -> list.get(0)), null);
    }

    /**
     * Callers read getStatus() of what arrives, so a failed call gives status "Error" (unpaid).
     */
    public LiveData<BuyModel> Send_Buy_Api_Repository(Activity activity, String dataBase64) {
        BuyModel error = new BuyModel();
        error.setStatus("Error");
        return load(apiService.Buy_Request(dataBase64), error);
    }
}

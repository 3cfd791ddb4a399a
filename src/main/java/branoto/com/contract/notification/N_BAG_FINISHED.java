package branoto.com.contract.notification;

import branoto.com.contract.NotificationBasic;
import com.google.gson.Gson;

/**
 * Sent when a bag is finished: how many orders were delivered and returned, the income of the
 * bag and the carrier's level afterwards.
 */
public class N_BAG_FINISHED extends NotificationBasic {
    private int noFinishInBag;
    private int noReturnInBag;
    private double sumIncomeInBag;
    private int level;

    public N_BAG_FINISHED() {
    }

    public int getNoFinishInBag() {
        return noFinishInBag;
    }

    public void setNoFinishInBag(int noFinishInBag) {
        this.noFinishInBag = noFinishInBag;
    }

    public int getNoReturnInBag() {
        return noReturnInBag;
    }

    public void setNoReturnInBag(int noReturnInBag) {
        this.noReturnInBag = noReturnInBag;
    }

    public double getSumIncomeInBag() {
        return sumIncomeInBag;
    }

    public void setSumIncomeInBag(double sumIncomeInBag) {
        this.sumIncomeInBag = sumIncomeInBag;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

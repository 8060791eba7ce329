/*
 * Runs a JavaFX clicker game whose state is the money count stored as text in incrementText plus a
 * multiplier field. Each handler parses the money from that label, changes it, writes it back and
 * sets progressBar to money divided by the current elephant price, 1000 × multiplier. Buying an
 * elephant raises the multiplier, which raises both the per-click gain and the next price.
 */
package bramelin.dem;

import java.util.Random;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;

public class Controller {

    @FXML
    public Label warningText;
    public Button buttonIncrement;
    public Button buttonReset;
    public Label incrementText;
    public Button doubleClick;
    public ProgressBar progressBar;
    public Button buyElephant;
    public Label elephantAmount;

    /**
     * Starts at 1 and rises by one per purchase, so multiplier − 1 is the number of elephants
     * owned.
     */
    private int multiplier = 1;

    private int elephantPrice;

    @FXML
    protected void onIncrementButtonClick() {
        int money = Integer.parseInt(incrementText.getText());
        money = (money + multiplier);
        incrementText.setText(String.valueOf(money));
        warningText.setText("");
        // Shows progress toward the next purchase, e.g. money 500 with multiplier 1 gives 0.5.
        progressBar.setProgress((double)money/(1000 * multiplier));
    }

    @FXML
    protected void onResetButtonClick() {
        incrementText.setText("0");
        warningText.setText("Прогресс удалён");
        multiplier = 1;
        progressBar.setProgress(0);
        elephantAmount.setText("У вас нет мегаслонов");
    }

    @FXML
    protected void onDoubleButtonClick() {
        int money = Integer.parseInt(incrementText.getText());
        Random random = new Random();

        if (random.nextBoolean()){
            money *= 2;
            warningText.setText("ОГО! Удача!");
        }
        else {
            // Integer division truncates, e.g. 10 becomes 3.
            money /= 3;
            warningText.setText("Ой-Ой! Неудача!");
        }
        incrementText.setText(String.valueOf(money));
        progressBar.setProgress((double)money / (1000 * multiplier));
    }

    @FXML
    protected void onBuyElephantButtonClick(){
        // For example, after two purchases the multiplier is 3, so the price is 3000.
        elephantPrice = 1000 * multiplier;

        int money = Integer.parseInt(incrementText.getText());
        if (money < elephantPrice) {
            warningText.setText("Нужно " + elephantPrice + " слонов");
        }
        else {
            money -= elephantPrice;
            incrementText.setText(String.valueOf(money));
            warningText.setText("Поздравляем с покупкой!");
            // Incremented after paying, so the progress bar below is measured against the new,
            // higher price.
            multiplier++;

            String elephText;

            // Picks the noun form by owned count: 1, then 2–4, then all others.
            if (multiplier == 2){
                elephText = " мегаслон";
            } else if (multiplier == 3 || multiplier == 4 || multiplier == 5) {
                elephText = " мегаслона";
            } else {
                elephText = " мегаслонов";
            }
            elephantAmount.setText("У вас " + (multiplier - 1) + elephText);

            progressBar.setProgress((double)money / (1000 * multiplier));
        }
    }

}

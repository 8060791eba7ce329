/*
 * Drives the real application window through JUnit. The toolkit starts once per class, and each
 * test opens a fresh stage through MyApplication.start and closes it afterwards. Helpers find
 * controls by id, fire buttons and read labels and the progress bar. Stage setup, teardown and
 * button firing go through onFx, which blocks until the FX thread has run them.
 */
package bramelin.dem;

import static org.junit.Assert.*;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.scene.control.*;
import javafx.stage.Stage;
import org.junit.*;

public class MyApplicationTest {

    private static Stage stage;

    @BeforeClass
    public static void startToolkit() {
        // Keeps the toolkit alive after each test closes its only window, so later tests can still
        // open stages.
        Platform.setImplicitExit(false);
        // Platform.startup may be called only once per JVM, hence the class-level hook.
        Platform.startup(() -> {});
    }

    private static void onFx(Callable<?> call) throws Exception {
        FutureTask<?> task = new FutureTask<>(call);
        Platform.runLater(task);
        // Blocks until the FX thread has run the call and rethrows any failure wrapped in
        // ExecutionException, so errors thrown there fail the test.
        task.get();
    }

    @Before
    public void start() throws Exception {
        onFx(() -> {
            stage = new Stage();
            new MyApplication().start(stage);
            return stage;
        });
    }

    @After
    public void close() throws Exception {
        onFx(() -> {
            stage.close();
            return stage;
        });
    }

    private static <T> T control(String id) {
        // Unchecked cast to whatever type the caller assigns; an unknown id makes lookup return
        // null.
        return (T) stage.getScene().lookup("#" + id);
    }

    private static String text(String id) {
        return ((Label) control(id)).getText();
    }

    private static double bar() {
        return ((ProgressBar) control("progressBar")).getProgress();
    }

    private static void click(String id, int times) throws Exception {
        Button button = control(id);
        onFx(() -> {
            for (int i = 0; i < times; i++) {
                button.fire();
            }
            return button;
        });
    }

    @Test
    public void startShowsViewInStartingState() throws Exception {
        assertTrue(stage.isShowing());
        assertEquals("0", text("incrementText"));
        assertEquals("У вас нет мегаслонов", text("elephantAmount"));
        assertEquals("", text("warningText"));
        assertEquals(0, bar(), 0);
    }

    @Test
    public void earnAddsMultiplierAndMovesBar() throws Exception {
        click("buttonIncrement", 3);
        assertEquals("3", text("incrementText"));
        // Three earns at one each give 3, and the bar reads count/1000: 3/1000 = 0.003.
        assertEquals(0.003, bar(), 1e-9);
    }

    @Test
    public void doubleOrLoseCountAgreesWithMessage() throws Exception {
        click("buttonIncrement", 6);
        click("doubleClick", 1);
        String count = text("incrementText");
        // Doubling 6 gives 12 and losing leaves 2; either outcome is accepted, but the message and
        // the bar must match the one that happened.
        assertTrue(count.equals("12") || count.equals("2"));
        assertEquals(count.equals("12") ? "ОГО! Удача!" : "Ой-Ой! Неудача!", text("warningText"));
        assertEquals(Integer.parseInt(count) / 1000.0, bar(), 1e-9);
    }

    @Test
    public void buyElephantPaysGrowingPriceOrWarns() throws Exception {
        click("buyElephant", 1);
        assertEquals("Нужно 1000 слонов", text("warningText"));
        assertEquals("0", text("incrementText"));
        click("buttonIncrement", 1500);
        click("buyElephant", 1);
        // Earning 1500 and paying 1000 leaves 500; the bar then reads 0.25, not 500/1000.
        assertEquals("500", text("incrementText"));
        assertEquals("Поздравляем с покупкой!", text("warningText"));
        assertEquals("У вас 1 мегаслон", text("elephantAmount"));
        assertEquals(0.25, bar(), 1e-9);
        click("buttonIncrement", 1);
        // After one purchase each earn adds 2, so 500 becomes 502.
        assertEquals("502", text("incrementText"));
        // The Russian noun form follows the count: 1 takes мегаслон, 2 to 4 take мегаслона, and 5
        // takes мегаслонов; each round expects 1000 more clicks to afford the next purchase.
        for (String owned : new String[] {"2 мегаслона", "3 мегаслона", "4 мегаслона", "5 мегаслонов"}) {
            click("buttonIncrement", 1000);
            click("buyElephant", 1);
            assertEquals("У вас " + owned, text("elephantAmount"));
        }
    }

    @Test
    public void resetAfterPurchaseBringsBackStart() throws Exception {
        click("buttonIncrement", 1000);
        click("buyElephant", 1);
        click("buttonIncrement", 500);
        click("buttonReset", 1);
        assertEquals("0", text("incrementText"));
        assertEquals("Прогресс удалён", text("warningText"));
        assertEquals("У вас нет мегаслонов", text("elephantAmount"));
        assertEquals(0, bar(), 0);
        click("buttonIncrement", 1);
        // One click after reset adds 1, not 2, so reset must also drop the purchased multiplier.
        assertEquals("1", text("incrementText"));
    }
}

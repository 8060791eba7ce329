/*
 * Launches a JavaFX window whose whole scene is built from view.fxml, which is loaded from the
 * same package as this class.
 */
package bramelin.dem;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class MyApplication extends Application {

    @Override
    public void start(Stage stage) throws Exception {
        stage.setScene(new Scene(FXMLLoader.load(MyApplication.class.getResource("view.fxml"))));
        stage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}

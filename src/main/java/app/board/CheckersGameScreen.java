package app.board;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.seltanor.checkers.CheckersApplication;
import com.seltanor.checkers.MainActivity;
import com.seltanor.checkers.R;

import java.util.Locale;

import app.checkers.ai.GameConfig;
import app.checkers.ai.GameConfigs;
import app.checkers.ai.Move;
import app.checkers.ai.Player;
import app.checkers.ai.Square;
import config.BoardVariant;
import model.Color2;
import config.ControllerType;
import model.PieceKind;
import app.hud.BitmapSprite;
import app.hud.ButtonListener;
import app.hud.EffectButton;
import app.hud.HuiScreen;
import app.hud.SceneView;
import app.hud.TextNode;

/**
 * Game screen: places the board, its frame and the capture counters, reads the match settings from
 * preferences and forwards board events to sounds, vibration and counters.
 */
public class CheckersGameScreen extends HuiScreen implements View.OnKeyListener, SharedPreferences.OnSharedPreferenceChangeListener, BoardView.BoardListener, ButtonListener {
  // Contiene la configuración de la partida actual. Este objeto se crea
  // con el método readGameSettings(), en base a las preferencias del usuario.
  public class GameSettings {
    // Color seleccionado para el jugador humano
    Color2 ownColor;

    // Color seleccionado para el oponente
    Color2 opponentColor;

    // Color del primer jugador en mover en la partida.
    // Puede ser una constante que indique que se alterne en cada nueva partida.
    Color2 turnColor;

    // Modo en el que estan el primer y segundo jugador (humano vs cpu, humano vs humano, etc).
    int playerMode;

    // Tipo de controlador para el primer jugador
    ControllerType player1Type;

    // Tipo de controlador para el segundo jugador
    ControllerType player2Type;

    // Titulo del modo de juego. Se muestra bajo el tablero.
    String gameTitle;

    // Conjunto de reglas, internacionales, españolas o una personalizada
    BoardVariant ruleSet;

    // Indica el nivel de dificultad para los jugadores de CPU.
    int difficulty;
  }

  /**
   * The same SceneView received by the constructor, used to reach the activity, strings and scene
   * elements.
   */
  private SceneView sceneView;

  // Tablero de juego
  private BoardView board;

  // Color de cada borde del tablero
  private int borderColor = Color.argb(255, 255, 218, 185);

  // Ancho de los bordes del tablero
  private int borderWidth = holderWidth / 40;

  // Configuración de la actual partida
  private GameSettings settings;

  // Color del jugador en turno
  private Color2 currentTurn;

  // Contiene el titulo de la partida
  private TextNode caption;

  // Texto base del titulo, con la palabra "turno".
  private String windowTitle;

  // Indica que el sonido de movimiento está habilitado
  private boolean moveSoundEnabled;

  // Indica que el sonido de capturas esta habilitado
  private boolean captureSoundEnabled;

  // Indica que el modo de vibración está activado
  private boolean vibrationEnabled;

  // Numero de fichas blancas actuales
  private TextNode white;

  // Numero de fichas negras actuales
  private TextNode black;

  // Numero de reinas blancas actuales
  private TextNode whiteKings;

  // Numero de reinas negras actuales
  private TextNode blackKings;

  // Cadena con el mensaje que se mostrará en la parte inferior del tablero
  private TextNode message;

  /**
   * Icons beside the capture counters. They are laid out relative to the top frame strip, so they
   * depend on it being placed first in prepare().
   */
  private BitmapSprite whiteIcon;
  private BitmapSprite blackIcon;
  private BitmapSprite whiteCrownIcon;
  private BitmapSprite blackCrownIcon;

  // Boton que se usa para "deshacer" la ultima jugada
  private EffectButton undoButton;

  // Contador para implementar la logica de deshabilitar "undoButton"
  private int undoHideCounter;

  public CheckersGameScreen(SceneView sceneView, String name) {
    super(sceneView, name);
    this.sceneView = sceneView;

    // Notificar vía "onKey()" cuando alguna tecla sea presionada
    setKeyListener(this);
  }

  /**
   * Returns a BoardVariant ordinal, not the enum itself, because readGameSettings() passes it as
   * the default of getInt("reglas"). Unknown countries keep INTERNACIONALES.
   */
  public static int defaultRulesIndex() {
    String countryCode;
    String languageCode;
    int result = BoardVariant.INTERNACIONALES.ordinal();

    countryCode = Locale.getDefault().getCountry();
    languageCode = Locale.getDefault().getLanguage();

    // Tratar de deducir el conjunto de reglas para el usuario en base
    // al código de país

    switch (countryCode) {
      case "US":
      case "GB":
        result = BoardVariant.CHECKERS.ordinal();
        break;
      case "RU":
        result = BoardVariant.RUSAS_SHASHKI.ordinal();
        break;
      case "PT":
        result = BoardVariant.PORTUGUESAS.ordinal();
        break;
      case "TH":
        result = BoardVariant.TAILANDESAS.ordinal();
        break;
      case "BR":
        result = BoardVariant.BRASILEÑAS.ordinal();
        break;
      case "IT":
        result = BoardVariant.ITALIANAS.ordinal();
        break;
      case "CA":
        result = BoardVariant.CANADIENSES.ordinal();
        break;
      case "DE":
        result = BoardVariant.BRASILEÑAS.ordinal();
        break;
    }

    // Cualquier idioma en español (excepto USA) indica tablero español
    if ((languageCode.equals("es")) && (!countryCode.equals("US"))) {
      result = BoardVariant.ESPAÑOLAS.ordinal();
    }

    return result;
  }

  /**
   * Each finished animation bumps the counter, so its parity follows the turns. The button is only
   * shown unfaded when the parity matches whose turn it is.
   */
  @Override
  public void onAnimationsDone() {
    undoHideCounter++;

    // El botón de deshacer se atenúa según la paridad del contador
    // y según si el turno actual es del color propio del usuario.
    boolean topPlayerTurn = !currentTurn.equals(readGameSettings().ownColor);

    // For example, counter 3 (odd) with the top player on turn matches and the button is shown
    // unfaded. Counter 4 would fade it.
    boolean turnsMatch = (undoHideCounter & 1) == (topPlayerTurn ? 1 : 0);

    undoButton.setFaded(!turnsMatch);
  }

  @Override
  public boolean onButtonTouch(EffectButton b, MotionEvent m) {
    // Solo actuar al soltar el botón
    if ((m.getAction() == MotionEvent.ACTION_UP)) {
      if (moveSoundEnabled) {
        CheckersApplication.soundPlayer.playSound(0);
      }

      board.undoMove();
    }

    return true;
  }

  @Override
  public void prepare() {
    super.prepare();
    board = new BoardView(sceneView, "juego_screen");

    board.setListener(this);

    // Short screens get a board at 86% of the screen width, leaving room for the side elements.
    // Other screens use the full width.
    float borderLeftPadding = 0.86F;

    if (sceneView.getRelacionAspectoPantalla().equals(SceneView.AspectRatio.CORTA)) {
      board.setWidth(borderLeftPadding * getWidth());
    } else {
      board.setWidth(1.0F * getWidth());
    }

    // The board is kept square. It is centered horizontally and nudged slightly above the vertical
    // center (0.53 instead of 0.5).
    board.setHeight(board.getWidth());
    board.setLocation(0.5F * getWidth() - 0.5F * board.getWidth(), 0.5F * getHeight() - 0.53F * board.getHeight());

    BitmapFactory.Options opts;

    opts = new BitmapFactory.Options();
    // Decodes the background at 1/5 resolution in RGB_565 to cut memory use.
    opts.inSampleSize = 5;
    opts.inPreferredConfig = Bitmap.Config.RGB_565;

    board.setBackground(new BitmapSprite(CheckersApplication.resources, R.drawable.finalnormal, opts, null));

    // The top and bottom strips are one pixel wider than the board, to cover the rounding of the
    // float width. The side strips also span both border widths, so the corners are filled.
    BitmapSprite top = new BitmapSprite((int) board.getWidth() + 1, borderWidth, null);

    top.fillBitmap(borderColor);
    top.setLocation(board.getX(), board.getY() - borderWidth);

    // The name "marcoInferior" is looked up in startNewGame() to place the title, so it must not
    // change.
    BitmapSprite bottom = new BitmapSprite((int) board.getWidth() + 1, borderWidth, "marcoInferior");

    bottom.fillBitmap(borderColor);
    bottom.setLocation(board.getX(), board.getBottom());

    BitmapSprite left = new BitmapSprite(borderWidth, (int) board.getHeight() + 2 * borderWidth, null);

    left.fillBitmap(borderColor);
    left.setLocation(board.getX() - borderWidth, board.getY() - borderWidth);

    BitmapSprite right = new BitmapSprite(borderWidth, (int) board.getHeight() + 2 * borderWidth, null);

    right.fillBitmap(borderColor);
    right.setLocation(board.getRight(), board.getY() - borderWidth);

    float iconWidth = 12.0F;

    // Crear imagen para mostrar las fichas blancas perdidas
    whiteIcon = new BitmapSprite(CheckersApplication.resources, R.drawable.whitechip, null, null);
    whiteIcon.setWidth(holderWidth / 22);
    whiteIcon.setHeight(holderWidth / 22);
    // Icon columns from the right edge are 12, 9, 6 and 3 icon widths. The counter text sits half
    // an icon to the right of each icon.
    whiteIcon.setLocation(getWidth() - iconWidth * whiteIcon.getWidth(), top.getY() - 1.5F * whiteIcon.getHeight());

    Typeface def = Typeface.DEFAULT_BOLD;

    white = new TextNode(def, holderHeight / 40, null);
    white.getPaint().setAntiAlias(true);
    white.setLocation(whiteIcon.getRight() + 0.5F * whiteIcon.getWidth(), 1.02F * whiteIcon.getY());
    white.setText("0");

    // Crear imagen para mostrar las fichas negras perdidas
    blackIcon = new BitmapSprite(CheckersApplication.resources, R.drawable.blackchip, null, null);
    blackIcon.setWidth(holderWidth / 22);
    blackIcon.setHeight(holderWidth / 22);
    blackIcon.setLocation(getWidth() - 6 * blackIcon.getWidth(), top.getY() - 1.5F * blackIcon.getHeight());

    black = new TextNode(def, holderHeight / 40, null);
    black.getPaint().setAntiAlias(true);
    black.setLocation(blackIcon.getRight() + 0.5F * blackIcon.getWidth(), 1.02F * blackIcon.getY());
    black.setText("0");

    // Crear imagen para mostrar las reinas blancas perdidas
    whiteCrownIcon = new BitmapSprite(CheckersApplication.resources, R.drawable.whitechipcrown, null, null);
    whiteCrownIcon.setWidth(holderWidth / 22);
    whiteCrownIcon.setHeight(holderWidth / 22);
    whiteCrownIcon.setLocation(getWidth() - 9 * whiteCrownIcon.getWidth(), top.getY() - 1.5F * whiteCrownIcon.getHeight());

    whiteKings = new TextNode(def, holderHeight / 40, null);
    whiteKings.getPaint().setAntiAlias(true);
    whiteKings.setLocation(whiteCrownIcon.getRight() + 0.5F * whiteCrownIcon.getWidth(), 1.02F * whiteCrownIcon.getY());
    whiteKings.setText("0");

    // Crear imagen para mostrar las reinas negras perdidas
    blackCrownIcon = new BitmapSprite(CheckersApplication.resources, R.drawable.blackchipcrown, null, null);

    blackCrownIcon.setWidth(holderWidth / 22);
    blackCrownIcon.setHeight(holderWidth / 22);
    blackCrownIcon.setLocation(getWidth() - 3 * blackCrownIcon.getWidth(), top.getY() - 1.5F * blackCrownIcon.getHeight());

    blackKings = new TextNode(def, holderHeight / 40, null);
    blackKings.getPaint().setAntiAlias(true);
    blackKings.setLocation(blackCrownIcon.getRight() + 0.5F * blackCrownIcon.getWidth(), 1.02F * blackCrownIcon.getY());
    blackKings.setText("0");

    caption = new TextNode(def, holderHeight / 40, null);
    caption.getPaint().setAntiAlias(true);
    caption.setColor(Color.LTGRAY);
    windowTitle = sceneView.getHapp().getActivity().getString(R.string.turn);
    caption.setText(windowTitle);
    caption.setY(25.0F);

    message = new TextNode(def, holderHeight / 60, null);
    message.setColor(Color.BLACK);
    message.getPaint().setAntiAlias(true);

    undoButton = new EffectButton(resources, R.drawable.undo, null, EffectButton.ButtonEffect.Bigger, null);
    undoButton.setWidth(holderWidth / 4);
    undoButton.setHeight(holderWidth / 10);
    undoButton.setListener(this);
    undoButton.setLabelSize(holderHeight / 40);
    undoButton.setLabelText(sceneView.getHapp().getActivity().getString(R.string.deshacer));
    undoButton.setLocation(20, top.getY() - 1.1F * undoButton.getHeight());

    // Children are added in order, with the board last, so it is drawn or handled after the frame
    // and text.
    addChild(top);
    addChild(bottom);
    addChild(left);
    addChild(right);
    addChild(whiteIcon);
    addChild(white);
    addChild(blackIcon);
    addChild(black);
    addChild(whiteCrownIcon);
    addChild(whiteKings);
    addChild(blackCrownIcon);
    addChild(blackKings);
    addChild(message);
    addChild(caption);
    addChild(undoButton);
    addChild(board);

    // Por defecto se inicia el juego para las blancas. Según "startNewGame",
    // este puede cambiar, en caso de estar configurado que se alterne en cada partida.
    currentTurn = Color2.BLANCO;
  }

  // Lee algunas opciones de las preferencias y
  // las almacena en un objeto de tipo "GameSettings".
  public GameSettings readGameSettings() {
    GameSettings s = new GameSettings();
    boolean ownColorIsWhite;

    ownColorIsWhite = CheckersApplication.preferences.getBoolean("fichaspropiasblancas", true);
    // Maps the stored boolean to BLANCO or NEGRO. The opponent always gets the other color.
    s.ownColor = ownColorIsWhite ? Color2.BLANCO : Color2.NEGRO;
    s.opponentColor = (s.ownColor.equals(Color2.BLANCO)) ? Color2.NEGRO : Color2.BLANCO;

    // "turno" is stored as a string index into Color2.values(). A non-numeric value throws, and an
    // out-of-range one fails on the array access.
    String turn = CheckersApplication.preferences.getString("turno", "2");

    s.turnColor = Color2.values()[Integer.valueOf(turn)];
    // An invalid stored "reglas" index throws ArrayIndexOutOfBoundsException.
    s.ruleSet = BoardVariant.values()[CheckersApplication.preferences.getInt("reglas", defaultRulesIndex())];
    s.playerMode = CheckersApplication.preferences.getInt("clasejugadores", 0);
    s.difficulty = CheckersApplication.preferences.getInt("dificultad", 0);

    // Modes 0 to 3 are all human against CPU, and the value only picks the title. Mode 6 sets no
    // title, and other values leave both controller types null.
    switch (s.playerMode) {
      case 0:
      case 1:
      case 2:
      case 3: {
        s.player1Type = ControllerType.TOUCH;
        s.player2Type = ControllerType.CPU;
        s.gameTitle = sceneView.getHapp().getActivity().getString(R.string.dialog_unjugador);
        break;
      }

      case 4: {
        s.player1Type = ControllerType.TOUCH;
        s.player2Type = s.player1Type;
        s.gameTitle = sceneView.getHapp().getActivity().getString(R.string.dialog_dosjugadores);
        break;
      }

      case 5: {
        s.player1Type = ControllerType.CPU;
        s.player2Type = s.player1Type;
        s.gameTitle = sceneView.getHapp().getActivity().getString(R.string.dialog_dosjugadores_cpu);
        break;
      }

      case 6: {
        s.player1Type = ControllerType.TOUCH;
        s.player2Type = ControllerType.RED;
      }
      break;
    }

    return s;
  }

  // Crear una nueva partida en base a la configuración del
  // usuario.
  public void startNewGame(boolean startCpuMode) {
    Player p1 = new Player();
    Player p2 = new Player();
    GameSettings s;
    GameConfig gc;

    settings = s = readGameSettings();

    p1.controller = s.player1Type;
    p2.controller = s.player2Type;
    p1.color = s.ownColor;
    p2.color = s.opponentColor;

    // UNKNOWN as the turn color means alternate. This depends on currentTurn keeping the previous
    // game's value.
    if (s.turnColor.equals(Color2.UNKNOWN)) {
      // Alternar el color que empieza respecto a la partida anterior.
      currentTurn = currentTurn.equals(Color2.BLANCO) ? Color2.NEGRO : Color2.BLANCO;
    } else {
      currentTurn = settings.turnColor;
    }

    // Only the preference-derived options are taken here. Mid-game changes arrive through
    // onSharedPreferenceChanged().
    CheckersApplication.resetCounter();

    // Verificar si los sonidos de movimientos están habilitados
    moveSoundEnabled = CheckersApplication.preferences.getBoolean("sonido", true);
    captureSoundEnabled = CheckersApplication.preferences.getBoolean("sonidocapturas", false);
    vibrationEnabled = CheckersApplication.preferences.getBoolean("vibracion", false);

    // Cargar las reglas especificadas por el usuario
    if (settings.ruleSet.equals(BoardVariant.PERSONALIZADAS)) {
      gc = GameConfigs.fromPreferences(CheckersApplication.preferences);
    } else {
      gc = GameConfigs.forVariant(settings.ruleSet);
    }

    message.setText(settings.gameTitle);

    BitmapSprite bottomFrame = (BitmapSprite) sceneView.findElementByName("marcoInferior");

    // Ubicar el titulo del juego en el marco del borde inferior
    if (bottomFrame != null) {
      // The title is right-aligned against the board edge and set on the bottom frame strip. It is
      // skipped if that strip was not found.
      message.setLocation(board.getRight() - 1.05F * message.getWidth(), bottomFrame.getY() * 1.0016F);
    }

    // Sin la configuración del usuario se juega humano contra CPU,
    // empezando las blancas y sin titulo.
    if (!startCpuMode) {
      p1.controller = ControllerType.TOUCH;
      p2.controller = ControllerType.CPU;
      currentTurn = Color2.BLANCO;
      message.setText("");
    }

    whiteKings.setText("0");
    blackKings.setText("0");
    white.setText("0");
    black.setText("0");
    // Resetting the parity to 0 means the white player starts with the undo button in its expected
    // state.
    undoHideCounter = 0;

    MainActivity mainActivity = (MainActivity) sceneView.getHapp().getActivity();

    // Actualizar el titulo de la barra de títulos
    mainActivity.setActionBarTitle(GameConfigs.variantName(sceneView.getHapp().getActivity(), settings.ruleSet.ordinal()));

    // Iniciar la partida con los controladores especificados
    board.startGame(settings.difficulty, gc, p1, p2, currentTurn);
  }

  public void setBorderColor(int color) {
    borderColor = color;
  }

  /**
   * Sets the counter parity so that the next onAnimationsDone() matches the current turn, and
   * shows the button right away.
   */
  public void syncUndoButton() {
    boolean topPlayerTurn = currentTurn.equals(readGameSettings().ownColor);

    if (topPlayerTurn) {
      undoHideCounter = 0;
    } else {
      undoHideCounter = 1;
    }

    undoButton.setFaded(false);
  }

  @Override
  public void onPieceStep(Square s) {
    // Vibrar cada vez que se de un paso, sea por captura u por movimiento normal.
    if (vibrationEnabled) {
      CheckersApplication.vibrator.vibrate(6L);
    }

    // The capture sound needs both flags, so turning off the general sound also silences captures.
    if (moveSoundEnabled && captureSoundEnabled) {
      CheckersApplication.soundPlayer.playSound(1);
    }

    // The counters hold the text of the labels themselves. Each step adds one to the label for the
    // captured piece's color and kind.
    switch (s.color) {
      case BLANCO: {
        if (s.piece.equals(PieceKind.REINA)) {
          Integer damas = Integer.valueOf(whiteKings.getText()) + 1;

          whiteKings.setText(String.valueOf(damas));
        } else if (s.piece.equals(PieceKind.PEON)) {
          Integer peones = Integer.valueOf(white.getText()) + 1;

          white.setText(String.valueOf(peones));
        }
      }
      break;

      case NEGRO: {
        if (s.piece.equals(PieceKind.REINA)) {
          Integer damas = Integer.valueOf(blackKings.getText()) + 1;

          blackKings.setText(String.valueOf(damas));
        } else if (s.piece.equals(PieceKind.PEON)) {
          Integer peones = Integer.valueOf(black.getText()) + 1;

          black.setText(String.valueOf(peones));
        }
      }
      break;
    }
  }

  public void showGameResult(Color2 c) {
    // Mostrar en el titulo el color ganador, o el fin de partida si no lo hay.
    String turn = CheckersApplication.getColorName(c).toUpperCase();
    String rs = c.equals(Color2.UNKNOWN) ? sceneView.getHapp().getActivity().getString(R.string.finpartida) : turn;

    caption.setText(windowTitle + " - " + rs);
    // Right-aligned using the width of the new text, so it must run after setText.
    caption.setX(getRight() - 1.2F * caption.getWidth());
  }

  @Override
  public boolean onKey(final View view, int k, KeyEvent m) {
    // Solo hacer caso al soltar la tecla de retroceso
    if ((m.getAction() == KeyEvent.ACTION_UP) && (k == KeyEvent.KEYCODE_BACK)) {
      MainActivity mainActivity;

      mainActivity = (MainActivity) sceneView.getHapp().getActivity();

      // Preguntar si el usuario esta seguro que quiere salirse del juego.
      mainActivity.showLeaveGameDialog(this);
    }

    return true;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, final String key) {
    // Only these keys take effect during a game. The defaults here for "sonido" (false) differ
    // from those in startNewGame() (true).
    switch (key) {
      case "ayudas": {
        boolean showHelp = sharedPreferences.getBoolean(key, true);

        board.setHighlightsEnabled(showHelp);
        break;
      }

      case "mensajes": {
        boolean showMessages = sharedPreferences.getBoolean(key, true);

        board.setMessagesEnabled(showMessages);
        break;
      }

      case "sonido": {
        moveSoundEnabled = sharedPreferences.getBoolean(key, false);
        break;
      }

      case "sonidocapturas": {
        captureSoundEnabled = sharedPreferences.getBoolean(key, false);
        break;
      }

      case "vibracion": {
        vibrationEnabled = sharedPreferences.getBoolean(key, false);
        break;
      }
    }

    // Otras opciones tendrán efecto la proxima vez que se empiece una partida
  }

  @Override
  public void onPieceSelected(Square origin) {
    if (moveSoundEnabled) {
      CheckersApplication.soundPlayer.playSound(0);
    }
  }

  @Override
  public void onMoveUndone(Move move) {
    // Each undone move takes its finished animation back, so the parity still follows the turns.
    undoHideCounter--;
    if (move.getOrigin().color.equals(Color2.BLANCO)) {
      int blackTaken;

      blackTaken = Integer.valueOf(black.getText());
      if (blackTaken != 0) {
        blackTaken -= move.getPawnCaptures();
        black.setText(String.valueOf(blackTaken));
      }

      blackTaken = Integer.valueOf(blackKings.getText());
      if (blackTaken == 0) {
        return;
      }

      blackTaken -= move.getQueenCaptures();
      blackKings.setText(String.valueOf(blackTaken));
    } else if (move.getOrigin().color.equals(Color2.NEGRO)) {
      int whiteTaken;

      whiteTaken = Integer.valueOf(white.getText());
      if (whiteTaken != 0) {
        whiteTaken -= move.getPawnCaptures();
        white.setText(String.valueOf(whiteTaken));
      }

      whiteTaken = Integer.valueOf(whiteKings.getText());
      if (whiteTaken == 0) {
        return;
      }

      whiteTaken -= move.getQueenCaptures();
      whiteKings.setText(String.valueOf(whiteTaken));
    }
  }
}

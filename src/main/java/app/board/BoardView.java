/*
 * Draws a checkers board, takes touches to pick and move pieces, animates each move frame by
 * frame, and drives the turns through a MoveGenerator that reports back through the MoveListener
 * callbacks. prepare sets up paints, piece bitmaps, the message banner and the animation step
 * size, and it has to run before startGame, which builds the Board and MoveGenerator and starts
 * play by calling calculateMoves. That call leads to onTurn, which either starts a CPU move or
 * waits for touches; handleTouch selects a piece, then a target, and calls startMove. startMove
 * queues PathStep frames; update takes one frame per call, and once the queue is empty it applies
 * the move, switches currentPlayer and calls calculateMoves again, which closes the loop.
 * selectedSquare, hints, pendingMove, animating and moveHistory are shared by drawing, touch,
 * animation and undo.
 */
package app.board;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.seltanor.checkers.CheckersApplication;
import com.seltanor.checkers.MainActivity;
import com.seltanor.checkers.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.checkers.ai.Board;
import app.checkers.ai.GameConfig;
import app.checkers.ai.GameConfigs;
import app.checkers.ai.Move;
import app.checkers.ai.MoveGenerator;
import app.checkers.ai.MoveGenerator.MoveListener;
import app.checkers.ai.MoveGenerator.MoveResult;
import app.checkers.ai.Player;
import app.checkers.ai.Square;
import app.hud.AbstractSceneNode;
import app.hud.BitmapSprite;
import app.hud.EffectButton;
import app.hud.EffectButton.ButtonEffect;
import app.hud.HuiScreen;
import app.hud.PropertyTween;
import app.hud.PropertyTween.TweenBuilder;
import app.hud.SceneView;
import app.hud.TweenListener;
import model.PieceKind;
import config.BoardVariant;
import config.ControllerType;
import model.Color2;

/**
 * startGame registers this view as its MoveGenerator's listener, so onTurn, onWinner and
 * onGameOver arrive from inside the calculateMoves calls made in this class.
 */
public class BoardView extends HuiScreen implements MoveListener
{
	/**
	 * Pixel side of one square: view width divided by the board size, set in prepare and again in
	 * startGame.
	 */
	private float cellSize;
	/**
	 * The checker pattern in draw toggles fillPaint by comparing against these exact values, so
	 * they must stay distinct.
	 */
	private int lightSquareColor=Color.argb(175,255,248,230);
	private int darkSquareColor=Color.argb(155,139,100,59);
	/**
	 * The fill of the top-left cell, chosen in draw from the config's corner colour.
	 */
	private int squareColor;
	private int selectedColor=Color.argb(120,255,165,0);
	private int hintColor=Color.argb(110,80,80,190);
	private int moveTargetColor=Color.argb(110,80,230,80);
	private int errorColor=Color.argb(150,230,30,30);
	private int strokeColor=Color.argb(255,0,0,0);
	private Paint fillPaint, highlightPaint, strokePaint;
	private BitmapSprite blackChipBitmap, whiteChipBitmap;
	private BitmapSprite whiteKingBitmap, blackKingBitmap;
	private RectF destRect;
	private Board board;
	/**
	 * Origin of the touched piece or of the move being animated; while animating, draw skips its
	 * bitmap in place and draws it at currentStep instead.
	 */
	private Square selectedSquare;
	/**
	 * Squares reached by the selected or animating move, split into intermediates and finals; draw
	 * tints them and update clears them once a move is applied.
	 */
	private MoveResult hints;
	private Move pendingMove;
	/**
	 * Frames still to show; update removes one per call.
	 */
	private List pathSteps;
	private PathStep currentStep;
	/**
	 * Pixels moved per frame on each axis: holderWidth/20 with integer division.
	 */
	private int stepSize;
	private Player player1, player2, currentPlayer;
	private Color2 firstTurn;
	private int difficulty;
	/**
	 * Id of the last game whose result was counted, so a repeated onWinner for the same game is
	 * not counted twice.
	 */
	private long lastGameId;
	/**
	 * Every move passed to startMove, oldest first; undoMove reverts from the end.
	 */
	private List moveHistory;
	private boolean bothCpu;
	private BoardListener listener;
	private EffectButton messageView;
	private PropertyTween messageAnim;
	/**
	 * True from startMove until onTurn hands control to a TOUCH or RED player.
	 */
	private boolean animating=false;
	private GameConfig config;
	private MoveGenerator game;
	boolean messagesEnabled;
	private SceneView host;
	public BoardView(SceneView host,String id)
	{
		super(host,id);
		this.host=host;
	}

	// Builds the animation frames that carry a piece along the squares of a move.
	private List buildPath(Move move)
	{
		List ret=new ArrayList();
		Square startSquare=move.getOrigin();
		PointF src=toScreen(startSquare.column,startSquare.row);
		// Five frames at the origin make the piece pause before it moves.
		for(int i=0;i<5;i++)
		{
			ret.add(new PathStep(new PointF(src.x,src.y),startSquare,false));
		}

		float dx,dy;
		PointF ptIntermediate;
		// Each square on the move's path adds a diagonal run from the previous point, in whichever
		// of the four directions dest lies. A segment that is not off-diagonal in both x and y
		// matches no branch and adds no frames.
		for(Iterator it=move.getPath().iterator();it.hasNext();)
		{
			Square nextSquare=(Square)it.next();
			PointF dest=toScreen(nextSquare.column,nextSquare.row);
			// Example with stepSize 30, from (100,100) toward (200,200): frames at 130, 160, 190,
			// then 220 is clamped to 200, followed by a stop frame at 200.
			if(src.x>dest.x && src.y>dest.y)
			{
				ptIntermediate=new PointF(src.x,src.y);
				while(ptIntermediate.x>dest.x && ptIntermediate.y>dest.y)
				{
					ptIntermediate.x-=stepSize;
					ptIntermediate.y-=stepSize;
					if(ptIntermediate.x<dest.x || ptIntermediate.y<dest.y)
					{
						// Overshooting snaps the point to dest itself, which also ends the loop;
						// each frame stores a copy, so dest is never changed later.
						ptIntermediate=dest;
					}
					ret.add(new PathStep(new PointF(ptIntermediate.x,ptIntermediate.y),nextSquare,false));
				}
				// Marks arrival at this path square; update reports these frames through
				// onPieceStep.
				ret.add(new PathStep(new PointF(ptIntermediate.x,ptIntermediate.y),nextSquare,true));
			}
			else if(src.x>dest.x && src.y<dest.y)
			{
				ptIntermediate=new PointF(src.x,src.y);
				while(ptIntermediate.x>dest.x && ptIntermediate.y<dest.y)
				{
					ptIntermediate.x-=stepSize;
					ptIntermediate.y+=stepSize;
					if(ptIntermediate.x<dest.x || ptIntermediate.y>dest.y)
					{
						ptIntermediate=dest;
					}
					ret.add(new PathStep(new PointF(ptIntermediate.x,ptIntermediate.y),nextSquare,false));
				}
				ret.add(new PathStep(new PointF(ptIntermediate.x,ptIntermediate.y),nextSquare,true));
			}
			else if(src.x<dest.x && src.y>dest.y)
			{
				ptIntermediate=new PointF(src.x,src.y);
				while(ptIntermediate.x<dest.x && ptIntermediate.y>dest.y)
				{
					ptIntermediate.x+=stepSize;
					ptIntermediate.y-=stepSize;
					if(ptIntermediate.x>dest.x  || ptIntermediate.y<dest.y)
					{
						ptIntermediate=dest;
					}
					ret.add(new PathStep(new PointF(ptIntermediate.x,ptIntermediate.y),nextSquare,false));
				}
				ret.add(new PathStep(new PointF(ptIntermediate.x,ptIntermediate.y),nextSquare,true));
			}
			else if(src.x<dest.x && src.y<dest.y)
			{
				ptIntermediate=new PointF(src.x,src.y);
				while(ptIntermediate.x<dest.x && ptIntermediate.y<dest.y)
				{
					ptIntermediate.x+=stepSize;
					ptIntermediate.y+=stepSize;
					if(ptIntermediate.x>dest.x || ptIntermediate.y>dest.y)
					{
						ptIntermediate=dest;
					}
					ret.add(new PathStep(new PointF(ptIntermediate.x,ptIntermediate.y),nextSquare,false));
				}
				ret.add(new PathStep(new PointF(ptIntermediate.x,ptIntermediate.y),nextSquare,true));
			}
			// The next segment starts where this one landed.
			src=dest;
		}

		Square endSquare=move.getLanding();
		PointF lastPt=src;
		// Ten frames at the final point make the piece rest before the move is applied; with an
		// empty path this point is still the origin.
		for(int i=0;i<10;i++)
		{
			ret.add(new PathStep(new PointF(lastPt.x,lastPt.y),endSquare,false));
		}
		return ret;
	}


	/**
	 * A PEON that is not BLANCO and a REINA that is not NEGRO fall to the other colour's sprite,
	 * and any other kind gets the white chip.
	 */
	private BitmapSprite pieceBitmap(Square piece)
	{
		switch(piece.piece)
		{
			case PEON:
				if(piece.color.equals(Color2.BLANCO))
					return whiteChipBitmap;
				return blackChipBitmap;
			case REINA:
				if(piece.color.equals(Color2.NEGRO))
					return blackKingBitmap;
				return whiteKingBitmap;
			default:
				return whiteChipBitmap;
		}
	}

	/**
	 * Any colour other than player1's, UNKNOWN included, maps to player2.
	 */
	private Player playerFor(Color2 colour)
	{
		if(player1.color.equals(colour))
			return player1;
		return player2;
	}

	/**
	 * Does nothing when messages are off; otherwise it resets the banner to invisible and fades it
	 * in with the new text.
	 */
	private void showMessage(String text)
	{
		if(messagesEnabled==false)
			return;
		messageView.setAlpha(0);
		messageView.setLabelText(text);
		// Fades alpha from 0 to 255 over 0.5 and holds for 1.2 in the tween's time units; the
		// listener then starts a separate fade back to 0.
		messageAnim= new TweenBuilder(messageView).animateBetween(0,255,0.5f).holdFor(1.2f).build();
		messageAnim.pushListener(new TweenListener()
		{
			@Override
			public void onFinished(AbstractSceneNode node)
			{
				new TweenBuilder(node).animateBetween(255,0,0.5f).build().startAnimation();
			}
		}).startAnimation();
	}

	/**
	 * Top-left pixel of a cell, e.g. cellSize 60 and view x 10: column 3 gives 3*60+10 = 190.
	 */
	private PointF toScreen(int bx, int by)
	{
		float xx=(bx*cellSize) +getX();
		float yy=(by*cellSize) +getY();
		return new PointF(xx,yy);
	}

	/**
	 * Inverse of toScreen by truncation: x 195 gives (195-10)/60 = 3.08, so column 3. The int cast
	 * rounds toward zero, so points less than a cell left of or above the view map to 0.
	 */
	private Point toBoard(float sx, float sy)
	{
		int x=(int)((sx-getX())/cellSize);
		int y=(int)((sy-getY())/cellSize);
		return new Point(x,y);
	}

	@Override
	public void prepare()
	{
		super.prepare();
		// Falls back to the ESPAÑOLAS config so cellSize can be computed before any startGame.
		if(config==null)
			config=GameConfigs.forVariant(BoardVariant.ESPAÑOLAS);
		cellSize=getWidth()/config.getSize();

		fillPaint=new Paint();
		fillPaint.setStyle(Paint.Style.FILL);

		highlightPaint=new Paint();
		highlightPaint.setStyle(Paint.Style.FILL);
		highlightPaint.setColor(selectedColor);
		highlightPaint.setStrokeWidth(8);

		strokePaint=new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(strokeColor);
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeWidth(5);
		// Thinner cell outline on screens with density up to 2.
		if(density<=2)
			strokePaint.setStrokeWidth(2);


		BitmapFactory.Options opts=new BitmapFactory.Options();
		opts.inSampleSize=1;
		opts.inPreferredConfig=Bitmap.Config.RGB_565;
		whiteKingBitmap=new BitmapSprite(CheckersApplication.resources,R.drawable.whitechipcrown,opts,null);
		blackKingBitmap=new BitmapSprite(CheckersApplication.resources,R.drawable.blackchipcrown,opts,null);
		whiteChipBitmap=new BitmapSprite(CheckersApplication.resources,R.drawable.whitechip,opts,null);
		blackChipBitmap=new BitmapSprite(CheckersApplication.resources,R.drawable.blackchip,opts,null);

		// A banner across the top of the view, a ninth of the width tall, that showMessage fades
		// in and out.
		messageView=new EffectButton(null,ButtonEffect.Noeffect,null);
		messageView.fillBitmap(Color.argb(200,10,10,10));
		messageView.getLabel().getPaint().setAntiAlias(true);
		messageView.setWidth(getWidth());
		messageView.setHeight(getWidth()/9.0f);
		messageView.setLabelSize(((int)getWidth())/19);
		messageView.setLocation(0,0);
		messageView.setAlpha(0);

		addChild(messageView);

		destRect=new RectF();
		// stepSize depends on holderWidth, so it is only valid after prepare.
		stepSize=holderWidth/20;
	}

	@Override
	public void update(float delta)
	{
		super.update(delta);
		if(animating)
		{
			// One frame per update call, so the move's speed depends on the update rate and not on
			// delta.
			if(!pathSteps.isEmpty())
			{
				currentStep=(PathStep)pathSteps.remove(0);
				// Only arrival frames on non-empty squares reach onPieceStep.
				if(currentStep.isStop && currentStep.square.piece.equals(PieceKind.VACIA)==false && listener!=null)
				{
					listener.onPieceStep(currentStep.square);
				}
			}
			else
			{
				// The board changes only after the whole path has been shown, so draw renders the
				// pre-move position during the animation.
				board.applyMove(pendingMove);
				selectedSquare=null;
				hints.clear();
				// The turn switches before calculateMoves(), which may call onTurn or onWinner,
				// so currentPlayer must already be the new side.
				currentPlayer=playerFor(game.switchTurn());
				if(listener!=null)
					listener.onAnimationsDone();
				game.calculateMoves();
			}
		}
	}

	@Override
	public boolean handleTouch(MotionEvent event)
	{
		// Only press-type events go on; release, cancel and drag are consumed and ignored.
		if(event.getAction()==MotionEvent.ACTION_CANCEL ||
		   event.getAction()==MotionEvent.ACTION_UP ||
		   event.getAction()==MotionEvent.ACTION_MOVE)
			return true;
		Point pt=toBoard(event.getX(),event.getY());
		Square square=board.getSquare(pt.x,pt.y);
		// Touching a piece of the side not to move shows the wrong-turn message and changes
		// nothing.
		if(square.color.equals(game.getTurn())==false && square.color.equals(Color2.UNKNOWN)==false)
		{
			showMessage(host.getHapp().getActivity().getString(R.string.mensaje_turnoincorrecto));
			return true;
		}
		// A square with a known colour holds a piece of the side to move, so it becomes the
		// selection and its moves become the hints.
		if(square.color.equals(Color2.UNKNOWN)==false)
		{
			selectedSquare=square;
			hints=game.movesFrom(selectedSquare,game.getTurn());
			// When the piece cannot move, the message explains why: another piece must capture, or
			// this one is blocked.
			if(game.canMoveFrom(selectedSquare,game.getTurn()))
			{
				messageView.setAlpha(0);
			}
			else
			{
				if(config.isCaptureMandatory())
				{
					if(game.hasCaptureFor(game.getTurn()))
					{
						showMessage(host.getHapp().getActivity().getString(R.string.mensaje_capturaobligada));
					}
					else
					{
						showMessage(host.getHapp().getActivity().getString(R.string.mensaje_fichabloqueada));
					}
				}
				else
				{
					showMessage(host.getHapp().getActivity().getString(R.string.mensaje_fichabloqueada));
				}
			}
			if(listener!=null)
			{
				listener.onPieceSelected(selectedSquare);
			}
		}
		else
		{
			// A square with UNKNOWN colour counts as a target; a null result from findMove is
			// ignored by startMove.
			pendingMove=game.findMove(selectedSquare,square);
			if(listener!=null)
			{
				listener.onPieceSelected(selectedSquare);
			}
			startMove(pendingMove);
		}
		return true;
	}

	@Override
	public void onWinner(Color2 winner, long gameId)
	{
		String message=host.getHapp().getActivity().getString(R.string.dialog_ganador)
	                +" "+CheckersApplication.getColorName(winner);
		((CheckersGameScreen)getParent()).showGameResult(Color2.UNKNOWN);
		((CheckersGameScreen)getParent()).syncUndoButton();
		// Statistics are counted only in games with a human player, and only once per game,
		// because onWinner may be reported again for the same position.
		if(bothCpu==false && gameId!=lastGameId)
		{
			// Persistent counters of games played and of wins per colour.
			int jugadas=CheckersApplication.getInt("pjugadas",0)+1;
			CheckersApplication.putInt("pjugadas",jugadas);
		}
		if(winner.equals(Color2.BLANCO))
		{
			if(bothCpu==false && gameId!=lastGameId) 
			{
				int vblancas=CheckersApplication.getInt("vblancas",0)+1;
				CheckersApplication.putInt("vblancas",vblancas);
			}
		}
		else if(winner.equals(Color2.NEGRO))
		{
			if(bothCpu==false && gameId!=lastGameId) 
			{
				int vnegras=CheckersApplication.getInt("vnegras",0)+1;
				CheckersApplication.putInt("vnegras",vnegras);
			}
		}
		else
		{
			// An UNKNOWN winner, as sent by onGameOver, swaps the winner message for the draw
			// text.
			message=host.getHapp().getActivity().getString(R.string.empate);
		}
		messageView.setAlpha(0);
		setState(STATE_FINISHED);
		((MainActivity)host.getHapp().getActivity()).showOtherGameDialog((HuiScreen)getParent(),
		                            message, host,bothCpu);

		// Stored last so all three checks above compare with the previous game's id.
		lastGameId=gameId;
	}

	public void undoMove()
	{
		messageView.setAlpha(0);
		if(moveHistory.isEmpty()==false)
		{
			// With two or more moves recorded, two are reverted, so the last move of each side is
			// undone and the same side is to move again. With one move, only that one is reverted
			// and the turn goes back to the side that made it.
			if(moveHistory.size()>1)
			{
				// Example: history [A,B,C] reverts C here and B below, leaving [A] with the same
				// side to move.
				Move move=(Move)moveHistory.remove(moveHistory.size()-1);
				board.revertMove(move);
				if(listener!=null)
					listener.onMoveUndone(move);
			}
			else
				currentPlayer=playerFor(game.switchTurn());
			Move move=(Move)moveHistory.remove(moveHistory.size()-1);
			board.revertMove(move);
			if(listener!=null)
				listener.onMoveUndone(move);
			// calculateMoves tells the side to move, on the reverted board, that it is its turn.
			game.calculateMoves();
		}
	}

	@Override
	public void onTurn(Color2 newPlayer)
	{
		((CheckersGameScreen)getParent()).showGameResult(newPlayer);
		// The controller comes from currentPlayer rather than newPlayer, so update and startGame
		// set currentPlayer before calling calculateMoves.
		if(currentPlayer.controller.equals(ControllerType.CPU))
		{
			// Difficulty 0 plays a random move; a higher one takes the best move that scoring at
			// that level finds, or a random one when no move was scored.
			if(difficulty>0)
			{
				pendingMove=game.getBestMove(difficulty);
				if(pendingMove==null)
					pendingMove=game.randomMove(currentPlayer.color);
			}
			else
				pendingMove=game.randomMove(currentPlayer.color);
			startMove(pendingMove);
		}
		else if(currentPlayer.controller.equals(ControllerType.TOUCH))
		{
			// A touch player: the view waits in state 0 for handleTouch.
			setState(0);
			animating=false;
		}
		else if(currentPlayer.controller.equals(ControllerType.RED))
		{
			// A RED player: the view is marked finished and takes no local input.
			setState(STATE_FINISHED);
			animating=false;
		}
	}

	public void setHighlightsEnabled(boolean enabled)
	{
		// Enabling sets brighter highlight colours and a white cell outline.
		if(enabled)
		{
			selectedColor=Color.argb(150,255,128,0);
			strokeColor=Color.argb(200,255,255,255);
			hintColor=Color.argb(110,80,80,250);
			moveTargetColor=Color.argb(150,80,230,80);
			errorColor=Color.argb(150,230,30,30);
		}
		else
		{
			// Disabling sets alpha 0 on the movable-piece highlight and outline only; hint, target
			// and error tints keep their last values.
			selectedColor=Color.argb(000,255,128,0);
			strokeColor=Color.argb(000,255,255,255);
		}
		// highlightPaint takes its colour per cell in draw, so only strokePaint needs updating; it
		// exists only after prepare.
		strokePaint.setColor(strokeColor);
	}

	public void setMessagesEnabled(boolean enabled)
	{
		messagesEnabled=enabled;
	}

	public void startGame(int difficulty, GameConfig gameConfig, Player player1, Player player2, Color2 firstTurn)
	{
		lastGameId=0;
		this.difficulty=difficulty;
		// playerFor tells the players apart by colour, so they must differ.
		if(player1.color.equals(player2.color))
			throw new IllegalStateException("Los jugadores no pueden tener las mismas fichas");
		this.config=gameConfig;
		this.player1=player1;
		this.player2=player2;
		this.firstTurn=firstTurn;
		// Set before calculateMoves, since onTurn reads currentPlayer.
		currentPlayer=playerFor(firstTurn);
		board=new Board(gameConfig,player1.color);
		game=new MoveGenerator(board,firstTurn,player1.color);
		game.setListener(this);
		cellSize=getWidth()/gameConfig.getSize();
		// Both preferences default to on when unset.
		setHighlightsEnabled(CheckersApplication.preferences.getBoolean("ayudas",true));
		setMessagesEnabled(CheckersApplication.preferences.getBoolean("mensajes",true));
		// A game of two CPU players is left out of the statistics in onWinner.
		bothCpu=player1.controller.equals(ControllerType.CPU) && player2.controller.equals(ControllerType.CPU);
		moveHistory=new ArrayList();
		// Last, as a CPU that moves first starts its move from here.
		game.calculateMoves();
	}

	public void startMove(Move move)
	{
		// A null move is ignored: nothing is recorded and the state is unchanged.
		if(move!=null)
		{
			moveHistory.add(move);
			selectedSquare=move.getOrigin();
			// Tints the squares of this move while it animates, the same way touch selection does.
			hints=game.splitPath(move);
			pathSteps=buildPath(move);
			// The first frame is taken at once so draw has a currentStep before the first update.
			currentStep=(PathStep)pathSteps.remove(0);
			animating=true;
			setState(STATE_BUSY);
		}
	}

	@Override
	public void onGameOver(long gameId)
	{
		// Game over with no winner goes through onWinner as UNKNOWN, which shows the draw text.
		onWinner(Color2.UNKNOWN,gameId);
	}

	public void setListener(BoardListener listener)
	{
		this.listener=listener;
	}

	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
		if(board!=null)
		{
			// Cells are drawn in row order, each with its square, highlights and piece, before the
			// moving piece is drawn on top.
			final int BOARDSIZE=config.getSize();
			float x,y;
			boolean moveable;
			if(config.getCornerColor().equals(Color2.BLANCO))
				squareColor=lightSquareColor;
			else
				squareColor=darkSquareColor;

			Square piece;
			fillPaint.setColor(squareColor);
			for(int row=0;row<BOARDSIZE;row++)
			{
				for(int col=0;col<BOARDSIZE;col++)
				{
					x=col*cellSize+getX();
					y=row*cellSize+getY();
					destRect.set(x,y,x+cellSize,y+cellSize);
					canvas.drawRect(x,y,x+cellSize,y+cellSize,fillPaint);
					piece=board.getSquare(col,row);
					// canMoveFrom is queried for every cell, empty ones included, on each frame.
					moveable=game.canMoveFrom(piece,game.getTurn());
					if(piece.piece.equals(PieceKind.VACIA)==false)
					{
						if(moveable)
						{
							// A movable piece gets selectedColor and an outline, or
							// moveTargetColor if it is the selected one; a selected piece that
							// cannot move gets errorColor.
							if(selectedSquare==null ||
								!(piece.column==selectedSquare.column && piece.row==selectedSquare.row))
							{
								highlightPaint.setColor(selectedColor);
							}
							else
							{
								highlightPaint.setColor(moveTargetColor);
							}
							canvas.drawRect(x,y,x+cellSize,y+cellSize,highlightPaint);
							canvas.drawRect(x+1,y+1,x+1+cellSize-2,y+1+cellSize-2,strokePaint);
						}
						else if(selectedSquare!=null &&
						        piece.column==selectedSquare.column && piece.row==selectedSquare.row)
						{
							highlightPaint.setColor(errorColor);
							canvas.drawRect(x,y,x+cellSize,y+cellSize,highlightPaint);
						}
						else if(hints!=null && hints.intermediates.contains(piece))
						{
							highlightPaint.setColor(hintColor);
							canvas.drawRect(x,y,x+cellSize,y+cellSize,highlightPaint);
						}
						if(animating)
						{
							// The origin piece is skipped while animating because it is drawn at
							// its current frame position below.
							if(selectedSquare==null || !selectedSquare.equals(piece))
							{
								canvas.drawBitmap(pieceBitmap(piece).getBitmap(),null,destRect,null);
							}
						}
						else
						{
							canvas.drawBitmap(pieceBitmap(piece).getBitmap(),null,destRect,null);
						}
					}

					// Empty squares tint green where a move can end and blue where it passes
					// through.
					if(hints!=null)
					{
						if(piece.piece.equals(PieceKind.VACIA))
						{
							if(hints.finals.contains(piece))
							{
								highlightPaint.setColor(moveTargetColor);
								canvas.drawRect(x,y,x+cellSize,y+cellSize,highlightPaint);
							}
							else if(hints.intermediates.contains(piece))
							{
								highlightPaint.setColor(hintColor);
								canvas.drawRect(x,y,x+cellSize,y+cellSize,highlightPaint);
							}
						}
					}
					// Alternates the fill per cell; on an 8-wide board 8 toggles return to the
					// row's first colour, and the row-end toggle below flips it so the next row
					// starts with the opposite colour.
					fillPaint.setColor(fillPaint.getColor()==lightSquareColor?darkSquareColor:lightSquareColor);
				}
				fillPaint.setColor(fillPaint.getColor()==darkSquareColor?lightSquareColor:darkSquareColor);
			}

			// Drawn after all cells so the moving piece appears above the board and the other
			// pieces.
			if(animating && selectedSquare!=null && currentStep!=null)
			{
				destRect.set(currentStep.position.x,currentStep.position.y,currentStep.position.x+cellSize,currentStep.position.y+cellSize);
				Bitmap bitmap=pieceBitmap(selectedSquare).getBitmap();
				canvas.drawBitmap(bitmap,null,destRect,null);
			}
		}
	}

	/**
	 * One animation frame: the top-left pixel where the piece is drawn, the path square it is
	 * heading to, and whether it has arrived there.
	 */
	private class PathStep
	{
		private PointF position;
		private Square square;
		private boolean isStop;
		public PathStep(PointF pos, Square s, boolean stop)
		{
			position=pos;
			square=s;
			isStop=stop;
		}
	}

	/**
	 * onPieceSelected fires on selection and on each move attempt. onAnimationsDone fires after a
	 * move is applied and the turn has switched, before the next calculateMoves. onMoveUndone
	 * fires once for each reverted move.
	 */
	public interface BoardListener
	{
		public void onPieceStep(Square square);
		public void onPieceSelected(Square square);
		public void onAnimationsDone();
		public void onMoveUndone(Move move);
	}
}

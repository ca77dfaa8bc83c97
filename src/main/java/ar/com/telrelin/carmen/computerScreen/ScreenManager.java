/*
 * Connects the Computer screen's views to its logic and turns each of five spinners into an int
 * value. Each spinner lists an empty placeholder first, then the options. Positions and values
 * differ by one, so the placeholder reads and writes as -1. The constructor fills the spinners
 * before it attaches the listeners. showLoading must run before hideLoading, because the dialog
 * field stays null until then. startResultScreen joins the matched thieves' names, one per line,
 * and passes them with the warrant flag and the time text to ComputerResultActivity.
 */
package ar.com.telrelin.carmen.computerScreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import ar.com.telrelin.carmen.R;
import ar.com.telrelin.carmen.TextsManager;
import ar.com.telrelin.carmen.computerResultScreen.ComputerResultActivity;
import ar.com.telrelin.carmen.entities.Thief;

import java.util.ArrayList;

/**
 * Gestor de la pantalla de la Computadora.
 * <p>
 * Inicializa los Spinners y además gestiona el armado del resultado de la Computadora.
 * 
 */
public class ScreenManager {
	/** Activity que contiene la pantalla de la Computadora. */
	private Activity activity;
	
	/** Dialog de "Cargando...". */
	private AlertDialog loadingDialog;
		
	/** Label con la hora restante. */
	private TextView txtTimeHeader;
	
	/** Spinner del Sexo. */
	private Spinner spinnerSex;
	
	/** Spinner del Hobby. */
	private Spinner spinnerHobby;
	
	/** Spinner del Color de Pelo. */
	private Spinner spinnerHair;
	
	/** Spinner de la Seña particular. */
	private Spinner spinnerSign;
	
	/** Spinner del Automovil. */
	private Spinner spinnerCar;
	
	/** Constructor. */
	public ScreenManager(Activity activity, String timeHeaderText, View.OnClickListener listener, AdapterView.OnItemSelectedListener spinnersListener) {
		this.activity = activity;
		// The time text set here is later read back in startResultScreen and forwarded, so the
		// result screen shows the same remaining time.
		txtTimeHeader = activity.findViewById(R.id.textViewTimeHeader);
		txtTimeHeader.setText(timeHeaderText);
		
		spinnerSex = activity.findViewById(R.id.spinnerSex);
		spinnerHobby = activity.findViewById(R.id.spinnerHobby);
		spinnerHair = activity.findViewById(R.id.spinnerHair);
		spinnerSign = activity.findViewById(R.id.spinnerSign);
		spinnerCar = activity.findViewById(R.id.spinnerCar);
		
		// Adapters are set here so each spinner already has its entries when Logic.start restores
		// the saved choices through the setSelected methods.
		loadSpinners();
		
		spinnerSex.setOnItemSelectedListener(spinnersListener);
		spinnerHobby.setOnItemSelectedListener(spinnersListener);
		spinnerHair.setOnItemSelectedListener(spinnersListener);
		spinnerSign.setOnItemSelectedListener(spinnersListener);
		spinnerCar.setOnItemSelectedListener(spinnersListener);
		
		Button btnEnter = activity.findViewById(R.id.btnEnter);
		btnEnter.setOnClickListener(listener);
	}
	
	/** Devuelve el sexo seleccionado. */
	public int getSelectedSex() {
		// Position 0 is the empty placeholder and maps to -1, meaning no value chosen; the third
		// hobby entry, at position 2, returns 1.
		return spinnerSex.getSelectedItemPosition() - 1;
	}
	
	/** Devuelve el hobby seleccionado. */
	public int getSelectedHobby() {
		return spinnerHobby.getSelectedItemPosition() - 1;
	}
	
	/** Devuelve el color de pelo seleccionado. */
	public int getSelectedHair() {
		return spinnerHair.getSelectedItemPosition() - 1;
	}
	
	/** Devuelve la seña particular seleccionada. */
	public int getSelectedSign() {
		return spinnerSign.getSelectedItemPosition() - 1;
	}
	
	/** Devuelve el automovil seleccionado. */
	public int getSelectedCar() {
		return spinnerCar.getSelectedItemPosition() - 1;
	}
	
	/** Modifica el sexo seleccionado. */
	public void setSelectedSex(int s) {
		// Inverse of the getters: a stored -1 selects position 0, the placeholder, and a stored 0
		// selects the first real option at position 1.
		spinnerSex.setSelection(s + 1);
	}
	
	/** Modifica el hobby seleccionado. */
	public void setSelectedHobby(int h) {
		spinnerHobby.setSelection(h + 1);
	}
	
	/** Modifica el color de pelo seleccionado. */
	public void setSelectedHair(int h) {
		spinnerHair.setSelection(h + 1);
	}
	
	/** Modifica la seña particular seleccionada. */
	public void setSelectedSign(int s) {
		spinnerSign.setSelection(s + 1);
	}
	
	/** Modifica el automovil seleccionado. */
	public void setSelectedCar(int c) {
		spinnerCar.setSelection(c + 1);
	}
		
	/** Inicia la pantalla de resultados de la Computadora. */
	public void startResultScreen(ArrayList<Thief> results, boolean arrestWarrantEmited) {
		Intent i = new Intent(activity, ComputerResultActivity.class);
		
		TextsManager txtsm = new TextsManager(activity);
		
		StringBuilder sb = new StringBuilder();
		
		// Thief ids are treated as one-based while the name lookup is zero-based, so a thief with
		// id 3 reads name index 2.
		for (Thief t : results) {
			sb.append(txtsm.getThiefNameByIndex(t.getId() - 1));
			// Every name ends with a newline, so one result gives "Name\n" and an empty list gives
			// "", which the result screen takes to mean no suspects found.
			sb.append("\n");
		}
		
		// These extra keys must match the ones ComputerResultActivity reads in onCreate, or it
		// receives null strings and a false flag.
		i.putExtra("thiefNames", sb.toString());
		i.putExtra("arrestWarrantEmited", arrestWarrantEmited);
		i.putExtra("txtTimeHeader", txtTimeHeader.getText().toString());
        activity.startActivityForResult(i, 0);
	}
	
	/**
	 * Each call inflates and builds a new dialog and overwrites loadingDialog, so hideLoading only
	 * ever reaches the latest one.
	 */
	public void showLoading() {
		// Inflamos y establecemos el layout para el dialog.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View viewAlert = inflater.inflate(R.layout.dialog_loading, null);
         
        // Construimos un AlertDialog que contendrá nuestro layout
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(viewAlert);
         
        // Creamos y mostramos el dialog.
        loadingDialog = builder.create();		
		// Not cancelable, so the user cannot dismiss it before handleMessage in Logic closes it
		// and runs the query.
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}
	
	public void hideLoading() {
		// Throws NullPointerException if called before showLoading has created the dialog.
		loadingDialog.cancel();
	}
	
	/** Carga los datos en los Spinners */
	private void loadSpinners() {
		// Each list starts with its placeholder, so option k ends up at position k+1; for example
		// SEX_0 sits at position 1 and reads as value 0.
		ArrayList<String> sexList = new ArrayList<String>();
		sexList.add(activity.getString(R.string.SPINNER_VOID_SEX));
		sexList.add(activity.getString(R.string.SEX_0));
		sexList.add(activity.getString(R.string.SEX_1));

		ArrayList<String> hobbyList = new ArrayList<String>();
		hobbyList.add(activity.getString(R.string.SPINNER_VOID_HOBBY));
		hobbyList.add(activity.getString(R.string.HOBBY_0));
		hobbyList.add(activity.getString(R.string.HOBBY_1));
		hobbyList.add(activity.getString(R.string.HOBBY_2));
		hobbyList.add(activity.getString(R.string.HOBBY_3));
		hobbyList.add(activity.getString(R.string.HOBBY_4));
		hobbyList.add(activity.getString(R.string.HOBBY_5));
		
		ArrayList<String> hairList = new ArrayList<String>();
		hairList.add(activity.getString(R.string.SPINNER_VOID_HAIR));
		hairList.add(activity.getString(R.string.HAIR_0));
		hairList.add(activity.getString(R.string.HAIR_1));
		hairList.add(activity.getString(R.string.HAIR_2));
		hairList.add(activity.getString(R.string.HAIR_3));
		
		ArrayList<String> signList = new ArrayList<String>();
		signList.add(activity.getString(R.string.SPINNER_VOID_SIGN));
		signList.add(activity.getString(R.string.SIGN_0));
		signList.add(activity.getString(R.string.SIGN_1));
		signList.add(activity.getString(R.string.SIGN_2));
		signList.add(activity.getString(R.string.SIGN_3));
		signList.add(activity.getString(R.string.SIGN_4));
		
		ArrayList<String> carList = new ArrayList<String>();
		carList.add(activity.getString(R.string.SPINNER_VOID_CAR));
		carList.add(activity.getString(R.string.CAR_0));
		carList.add(activity.getString(R.string.CAR_1));
		carList.add(activity.getString(R.string.CAR_2));
		carList.add(activity.getString(R.string.CAR_3));
		
	    // All five spinners use the same platform item and dropdown layouts; only the list of
	    // strings differs.
	    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, sexList);
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spinnerSex.setAdapter(adapter);
	    
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, hobbyList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerHobby.setAdapter(adapter);
		
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, hairList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerHair.setAdapter(adapter);
	    
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, signList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerSign.setAdapter(adapter);
		
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, carList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerCar.setAdapter(adapter);
	}
	
}

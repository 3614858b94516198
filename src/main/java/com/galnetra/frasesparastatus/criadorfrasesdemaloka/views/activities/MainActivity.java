/*
 * Hosts the main screen: a toolbar with a side drawer, a bottom bar that swaps fragments in one
 * container, and a button that opens the AI screen. onCreate opens the database, checks purchases
 * and starts remote configuration, then runs the rating prompt, the notification-permission flow
 * and the premium upsell in that order. Each prompt is throttled by counters or flags kept in
 * Preferencias. When a remote-config fetch succeeds, a JSON list of in-app messages is parsed and
 * the first eligible one is shown as a dialog. Its button opens a URL, an activity or the rating
 * prompt, and notification taps that reach this activity again are routed to detail screens by
 * onNewIntent.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.database.DataBaseHandler;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.ActivityMainBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetMaisBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.DialogAvaliarBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.DialogNotificacoesBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.modelos.RCMessage;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.notificacoes.NotificationScheduler;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.notificacoes.UserRecoveryScheduler;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Ajuda;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.NetworkUtil;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores.Preferencias;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.BillingHelper;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.CategoriasFragmento;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.FavoritasFragmento;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.PerfilFragmento;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.fragmentos.RecentesFragmento;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MainActivity extends AppCompatActivity {

	/**
	 * Set in onCreate before anything else. initRemote checks it for null because it runs later,
	 * from an asynchronous fetch callback.
	 */
	private ActivityMainBinding binding;
	private Preferencias preferencias;
	private BillingHelper billingHelper;
	/**
	 * Assigned in initRemoteConfig before the network check, so it exists even offline.
	 */
	private FirebaseRemoteConfig mFirebaseRemoteConfig;
	/**
	 * Read by inicializarFirebase to subscribe to topics, so initRemoteConfig must run before
	 * dialogNotificacoes in onCreate or this field is still null.
	 */
	private FirebaseMessaging firebaseMessaging;


	/**
	 * Counts upsell opportunities only for users who are not pro and are online, and opens the
	 * purchase screen only when the stored count reaches exactly 6 or 15. For example, a stored 5
	 * becomes 6 and opens the screen, 6 becomes 7 and does nothing, and 14 becomes 15 and opens it
	 * again. After that the count never matches again. The value is read back after being written,
	 * so the comparison uses the stored count.
	 */
	public void mostrarPremium(){
		if(preferencias.eProE()){
			return;
		}

		boolean temNet = NetworkUtil.isNetworkAvailable(getApplicationContext());
		if(!temNet){
			return;
		}

		int premiumViews = preferencias.getInt("premium_views");
		preferencias.setInt("premium_views", premiumViews+1);

		if(preferencias.getInt("premium_views") == 6){
			startActivity(new Intent(getApplicationContext(), IABActivity.class));
			overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			return;
		}

		if(preferencias.getInt("premium_views") == 15){
			startActivity(new Intent(getApplicationContext(), IABActivity.class));
			overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
		}
	}


	private void initRemoteConfig() {
		// Firebase
		if(FirebaseApp.getApps(this).isEmpty()) {
			FirebaseApp.initializeApp(this);
		}

		mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		firebaseMessaging = FirebaseMessaging.getInstance();

		// Offline, the settings, the defaults and the fetch are all skipped, so initRemote does
		// not run during this activity's lifetime.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			return;
		}
		// Configurações
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
				.setMinimumFetchIntervalInSeconds(3600)
				.build();

		mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
		mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config);

		// Busca valores
		mFirebaseRemoteConfig.fetchAndActivate()
				.addOnCompleteListener(new OnCompleteListener<Boolean>() {
					@Override
					public void onComplete(@NonNull Task<Boolean> task) {
						// initRemote runs only on success. On failure, the message list is not
						// read and the ebook preferences keep whatever was stored before.
						if (task.isSuccessful()) {
							initRemote();
						}
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityMainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		DataBaseHandler dataBaseHandler = DataBaseHandler.getInstance(getApplicationContext());
		// Opened here, before iniView creates the first fragment, which may read from it.
		dataBaseHandler.openDatabase();

		preferencias = new Preferencias(getApplicationContext());

		billingHelper = BillingHelper.getInstance(this);
		billingHelper.checkAllPurchases();

		// The order matters: remote config first so the messaging field is set, then the views, so
		// the initial tab loads before any dialog appears over it.
		initRemoteConfig();
		iniView();
		dialogAvaliar();
		dialogNotificacoes();
		mostrarPremium();

		//Voltar ao clicar no botão Voltar (celular)
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(MainActivity.this, R.style.ThemeOverlay_App_MaterialAlertDialog);
				builder.setTitle(R.string.app_name);
				builder.setMessage(R.string.sair_app);
				builder.setCancelable(true);
				builder.setPositiveButton(R.string.sair, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						finishAffinity();
					}
				});
				builder.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
				builder.show();
			}
		});
	}

	/**
	 * Runs once per onCreate. Once the user taps the support button, the "nao_mostrar_classificar"
	 * flag disables the prompt for good.
	 */
	private void dialogAvaliar(){
		if("TRUE".equalsIgnoreCase(preferencias.getString("nao_mostrar_classificar"))){
			return;
		}

		int visualizacoes = preferencias.getInt("classificar_views");
		preferencias.setInt("classificar_views", visualizacoes+1);

		// The counter is incremented before this test, so the first two creations do nothing and
		// the third (counter 3) shows the dialog. It keeps showing on every later creation until a
		// button changes the counter or the flag.
		if(preferencias.getInt("classificar_views") >= 3){
			if(!MainActivity.this.isFinishing()){
				DialogAvaliarBinding dialogAvaliarBinding = DialogAvaliarBinding.inflate(getLayoutInflater());

				AlertDialog dialog = new MaterialAlertDialogBuilder(this)
						.setView(dialogAvaliarBinding.getRoot())
						.setCancelable(false)
						.create();

				dialogAvaliarBinding.btnApoiar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						preferencias.setString("nao_mostrar_classificar", "TRUE");
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.galnetra.frasesparastatus.criadorfrasesdemaloka")));
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.galnetra.frasesparastatus.criadorfrasesdemaloka")));
						}
					}
				});

				// Resetting to 0 means three more creations are needed before the prompt returns.
				dialogAvaliarBinding.btnDepois.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						preferencias.setInt("classificar_views", 0);
						dialog.dismiss();
					}
				});

				// Leaves the counter untouched, so the prompt appears again on the next creation.
				dialogAvaliarBinding.btnCancelar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				// Checked again just before show, because building the dialog and binding its
				// views happens between the two checks.
				if(!MainActivity.this.isFinishing()){
					dialog.show();
				}
			}
		}
	}

	/**
	 * Before API 33 there is no runtime notification permission, so posting is treated as allowed.
	 */
	private boolean podeNotificar(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
			return XXPermissions.isGranted(this, Manifest.permission.POST_NOTIFICATIONS);
		}

		return true;
	}

	/**
	 * Schedules at most once per install: the "notificacoes_agendadas" flag is set at the end and
	 * checked at the start. It also does nothing while the permission is missing.
	 */
	private void agendarNotificacoes() {
		if (!podeNotificar()) {
			return; // Não faz nada se o usuário não tiver permitido notificações
		}

		// Verifica se já agendou
		if (preferencias.getBooleanF("notificacoes_agendadas")) {
			// Já agendou antes, não faz nada
			return;
		}

		// 1. Agendar notificação diária às 8h
		NotificationScheduler.scheduleNotification(
				getApplicationContext(),
				8,  // hora
				0, // minuto
				getString(R.string.txt_app_nome),
				getString(R.string.txt_faca_a_sua_frase)
		);

		// --- Agendar recuperação de usuário caso o usuário não open previamente a ultima vez

		// 1. Pegar o horário da última abertura salvo nas preferências
		long ultimoOpen = preferencias.getLong("last_open_time");
		long agora = System.currentTimeMillis();

		// 2. Se última abertura foi há mais de 1 dia, agenda notificação de recuperação
		long umDia = 24 * 60 * 60 * 1000L; // 1 dia em milissegundos

		// A stored time of 0 means onStop has never saved one. Example: a last open 25 hours ago
		// gives 90,000,000 ms, which is at least 86,400,000, so recovery is scheduled; 23 hours
		// gives 82,800,000, so it is not.
		if (ultimoOpen == 0 || (agora - ultimoOpen) >= umDia) {
			UserRecoveryScheduler.scheduleRecoveryNotification(getApplicationContext());
		}
		// --------------------------

		// 3. Marcar que já agendou as notificações
		preferencias.setBoolean("notificacoes_agendadas", Boolean.TRUE);
	}

	/**
	 * On API 33 and above, with the permission already granted, topics and scheduling start only
	 * if "ativar_notificacao" is TRUE. Without the permission, a non-cancelable dialog asks first.
	 */
	private void dialogNotificacoes(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			//Verifica se já aceitou notificação
			if(XXPermissions.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)){
				if("TRUE".equalsIgnoreCase(preferencias.getString("ativar_notificacao"))){
					inicializarFirebase();
				}

				return;
			}

			if(!MainActivity.this.isFinishing()){
				DialogNotificacoesBinding dialogNotificacoesBinding = DialogNotificacoesBinding.inflate(getLayoutInflater());

				AlertDialog dialog = new MaterialAlertDialogBuilder(this)
						.setView(dialogNotificacoesBinding.getRoot())
						.setCancelable(false)
						.create();

				// Saves the flag and closes the dialog before the system permission request. Only
				// a grant leads to inicializarFirebase.
				dialogNotificacoesBinding.btnApoiar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						preferencias.setString("ativar_notificacao", "TRUE");
						dialog.dismiss();

						XXPermissions.with(MainActivity.this)
								.permission(Manifest.permission.POST_NOTIFICATIONS)
								.request(new OnPermissionCallback() {
									@Override
									public void onGranted(List<String> permissions, boolean all) {
										inicializarFirebase();
									}

									@Override
									public void onDenied(List<String> permissions, boolean never) {
										// When denied permanently, the system dialog will not
										// appear again, so the user is sent to the app's
										// permission settings.
										if (never) {
											Ajuda.showToast(MainActivity.this, getString(R.string.txt_permissao_negada_permanentemente));
											// Em casos de a permissão ser negada permanentemente, você pode redirecionar o usuário para as configurações
											XXPermissions.startPermissionActivity(MainActivity.this, permissions);
										} else {
											Ajuda.showToast(MainActivity.this, getString(R.string.txt_permissao_negada));
										}
									}
								});
					}
				});

				dialogNotificacoesBinding.btnDepois.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						preferencias.setString("ativar_notificacao", "TRUE");
						dialog.dismiss();
					}
				});

				dialogNotificacoesBinding.btnCancelar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				if(!MainActivity.this.isFinishing()){
					dialog.show();
				}
			}
		} else {
			// Below API 33 no prompt is needed, so topics and scheduling start on every creation.
			inicializarFirebase();
		}
	}

	/**
	 * Called only from the successful fetch callback, possibly after the screen is gone, hence the
	 * binding check. The ebook values are copied into preferences so they stay available to later
	 * reads.
	 */
	private void initRemote(){
		if (binding == null) return;

		// 1. Obter JSON da string
		String json = mFirebaseRemoteConfig.getString("inapp_messages");

		// 2. Parsing do JSON para lista de mensagens
		List<RCMessage> messages = parseMessages(json);

		// 3. Mostrar a primeira mensagem válida que ainda não foi exibida
		showNextMessageIfAny(messages);

		//Ebook
		preferencias.setBoolean("MOSTRAR_EBOOK", mFirebaseRemoteConfig.getBoolean("MOSTRAR_EBOOK"));
		preferencias.setString("TITULO_EBOOK", mFirebaseRemoteConfig.getString("TITULO_EBOOK"));
		preferencias.setString("DESC_EBOOK", mFirebaseRemoteConfig.getString("DESC_EBOOK"));
		preferencias.setString("ACAO_EBOOK", mFirebaseRemoteConfig.getString("ACAO_EBOOK"));
		preferencias.setString("URL_EBOOK", mFirebaseRemoteConfig.getString("URL_EBOOK"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if(billingHelper != null){
			billingHelper.destroy();
		}
	}

	/**
	 * Builds a new bottom sheet on each call.
	 */
	private void bsMais(){
		BottomSheetDialog bsdialog = new BottomSheetDialog(this, R.style.ThemeOverlay_App_ShapeAppearanceOverlay);
		BottomsheetMaisBinding bottomsheetMaisBinding = BottomsheetMaisBinding.inflate(getLayoutInflater());
		bsdialog.setContentView(bottomsheetMaisBinding.getRoot());

		bottomsheetMaisBinding.llCriar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FirebaseAnalytics.getInstance(MainActivity.this).logEvent("BOTAO_LLCRIAR_MAIS", new Bundle());
				Intent intent = new Intent(MainActivity.this, EscolherActivity.class);
				intent.putExtra("frase", "");
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				bsdialog.dismiss();
			}
		});

		bottomsheetMaisBinding.llEnviar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The "LOGGED" string flag decides between the upload screen and the login screen;
				// this row does not dismiss the sheet.
				if("TRUE".equalsIgnoreCase(preferencias.getString("LOGGED"))){
					startActivity(new Intent(MainActivity.this, EnviarImagemActivity.class));
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}else{
					startActivity( new Intent(MainActivity.this, EntrarActivity.class));
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			}
		});

		// For pro users the row is hidden, but the click listener below is still attached.
		if(preferencias.eProE()){
			bottomsheetMaisBinding.llPro.setVisibility(View.GONE);
		}

		bottomsheetMaisBinding.llPro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FirebaseAnalytics.getInstance(MainActivity.this).logEvent("BOTAO_LLPRO_MAIS", new Bundle());
				startActivity(new Intent(getApplicationContext(), IABActivity.class));
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				bsdialog.dismiss();
			}
		});

		bsdialog.show();
	}

	/**
	 * Compares object identity with the fragment in the container. A newly created instance always
	 * differs, so it is always swapped in, and a null argument changes nothing.
	 * commitAllowingStateLoss lets the swap run even after the activity state is saved, at the
	 * cost of that change possibly not being restored.
	 */
	private void mudarFragmento(Fragment fragment){
		Fragment tela = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		if(fragment != null && tela != fragment){
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.fragment_container, fragment);
			transaction.commitAllowingStateLoss();
		}
	}

	private void iniView(){
		setSupportActionBar(binding.toolbar);
		if(getSupportActionBar() != null){
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawer);
		}

		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this,
				binding.drawer,
				binding.toolbar,
				R.string.para_abrir_gaveta_de_navegacao,
				R.string.para_abrir_gaveta_de_navegacao
		);
		// The default drawer arrow is turned off so the custom icon set next is shown, and the
		// click listener below toggles the drawer itself.
		toggle.setDrawerIndicatorEnabled(false);
		binding.drawer.addDrawerListener(toggle);
		toggle.syncState();
		binding.toolbar.setNavigationIcon(R.drawable.ic_burguer);
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
					binding.drawer.closeDrawer(GravityCompat.START);
				} else {
					binding.drawer.openDrawer(GravityCompat.START);
				}
			}
		});

		binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(@NonNull MenuItem item) {
				int id = item.getItemId();
				if(id == R.id.menu_criar){
					FirebaseAnalytics.getInstance(MainActivity.this).logEvent("DRAWER_CRIAR", null);
					startActivity( new Intent(getApplicationContext(), EscolherActivity.class));
					overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
				}

				else if(id == R.id.menu_informacoes){
					FirebaseAnalytics.getInstance(MainActivity.this).logEvent("DRAWER_INFOS", null);
					startActivity( new Intent(getApplicationContext(), InformacoesActivity.class));
					overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
				}

				else if(id == R.id.menu_mais_apps){
					FirebaseAnalytics.getInstance(MainActivity.this).logEvent("DRAWER_CONFIGS", null);
					Ajuda.abrirSite(MainActivity.this, "https://play.google.com/store/search?q=pub%3AEstudioExemplo&c=apps");
				}

				else if(id == R.id.menu_configuracoes){
					FirebaseAnalytics.getInstance(MainActivity.this).logEvent("DRAWER_CONFIGS", null);
					startActivity( new Intent(getApplicationContext(), ConfiguracoesActivity.class));
					overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
				}

				else if(id == R.id.menu_instagram){
					FirebaseAnalytics.getInstance(MainActivity.this).logEvent("DRAWER_INSTAGRAM", null);
					Ajuda.abrirSite(MainActivity.this, "https://www.instagram.com/perfil.exemplo/");
				}

				else if(id == R.id.menu_whatsapp){
					FirebaseAnalytics.getInstance(MainActivity.this).logEvent("DRAWER_WHATSAPP", null);
					Ajuda.abrirSite(MainActivity.this, "https://frases.example/whatsapp");
				}

				else if(id == R.id.menu_compartilhar){
					FirebaseAnalytics.getInstance(MainActivity.this).logEvent("DRAWER_COMPARTILHAR", null);
					Ajuda.compartilharTexto(MainActivity.this, getString(R.string.texto_compartilhar_app));
				}

				else if(id == R.id.menu_avaliar){
					FirebaseAnalytics.getInstance(MainActivity.this).logEvent("DRAWER_AVALIAR", new Bundle());

					MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(MainActivity.this, R.style.ThemeOverlay_App_MaterialAlertDialog_DarkPopover);
					builder.setIcon(R.drawable.ic_estrela);
					builder.setTitle(getString(R.string.titulo_avaliar));
					builder.setMessage(getString(R.string.desc_avaliar));

					builder.setPositiveButton(getString(R.string.amei), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							preferencias.setString("nao_mostrar_classificar", "TRUE");
							try {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.galnetra.frasesparastatus.criadorfrasesdemaloka")));
							} catch (ActivityNotFoundException e) {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.galnetra.frasesparastatus.criadorfrasesdemaloka")));
							}
						}
					});

					builder.setNegativeButton(getString(R.string.depois), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							preferencias.setInt("classificar_views", 0);
						}
					});

					AlertDialog alertDialog = builder.create();
					alertDialog.show();
				}

				// Every drawer item, including unknown ids, closes the drawer and reports the
				// event as handled.
				binding.drawer.closeDrawer(GravityCompat.START);

				return true;
			}
		});

		binding.bnview.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(@NonNull MenuItem item) {
				// Stays null for "mais" and for the profile tab when the user is not logged in, so
				// mudarFragmento leaves the current fragment in place.
				Fragment fragmento = null;
				int id = item.getItemId();

				if(id == R.id.menu_categorias){
					binding.toolbar.setTitle(R.string.tipoficina);
					fragmento = new CategoriasFragmento();
				}else if(id == R.id.menu_perfil){
					boolean mostrar = "TRUE".equalsIgnoreCase(preferencias.getString("LOGGED"));
					if(mostrar){
						binding.toolbar.setTitle(R.string.tlento);
						fragmento = new PerfilFragmento();
					}else{
						Intent i = new Intent(MainActivity.this, EntrarActivity.class);
						startActivity(i);
						overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}
				}else if(id == R.id.menu_mais){
					bsMais();
				}else if(id == R.id.menu_favoritas){
					binding.toolbar.setTitle(R.string.tfavorita);
					fragmento = new FavoritasFragmento();
				}else{
					// Qualquer outro item abre as recentes
					binding.toolbar.setTitle(R.string.documenta);
					fragmento = new RecentesFragmento();
				}

				// The item is checked by hand because returning false tells the bar not to mark
				// the item as selected itself.
				item.setChecked(true);
				mudarFragmento(fragmento);

				return false;
			}
		});

		// A null tint list shows the icons in their own colors.
		binding.bnview.setItemIconTintList(null);
		// Selecting the item programmatically fires the listener above, which loads the categories
		// fragment as the first screen.
		binding.bnview.setSelectedItemId(R.id.menu_categorias);

		binding.criarIA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FirebaseAnalytics.getInstance(MainActivity.this).logEvent("CRIA_IA", new Bundle());

				Intent i = new Intent(getApplicationContext(), IAActivity.class);
				startActivity(i);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});
	}

	/**
	 * The token request only logs on success. Topic subscription goes through the field set in
	 * initRemoteConfig; the second topic follows the device language, for example "topico_pt" for
	 * Portuguese. Scheduling runs last and applies its own once-only check.
	 */
	private void inicializarFirebase(){
		//Firebase
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new OnCompleteListener<String>() {
					@Override
					public void onComplete(@NonNull Task<String> task) {
						if (task.isSuccessful()) {
							Log.d("debugfb", "TOKEN recebido");
						}
					}
				});

		//Inscrever no canal Criador do Maloka
		firebaseMessaging.subscribeToTopic("CriadorMaloka");
		firebaseMessaging.subscribeToTopic("topico_"+ Locale.getDefault().getLanguage());

		agendarNotificacoes();
	}

	/**
	 * Rechecks purchases each time the screen returns to the front.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if(billingHelper != null){
			billingHelper.checkAllPurchases();
		}

		if(preferencias == null){
			return;
		}

		// A one-shot flag, cleared first so the reset to categories happens once per time it is
		// set.
		if(preferencias.getBooleanF("saiu")){
			preferencias.setBoolean("saiu", false);
			binding.bnview.setSelectedItemId(R.id.menu_categorias);
			mudarFragmento(new CategoriasFragmento());
		}

		if(preferencias.getBooleanF("publicou_imagem")){
			preferencias.setBoolean("publicou_imagem", false);

			// The action switches to the profile tab through the bottom-bar listener, which
			// applies the same login check as a manual tap.
			Ajuda.showSnackSucesso(getApplicationContext(), R.string.titimagempublicada, binding.bnview, R.string.ver, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					binding.bnview.setSelectedItemId(R.id.menu_perfil);
				}
			});
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Saved on every stop; agendarNotificacoes compares against it to decide on recovery
		// scheduling.
		preferencias.setLongData("last_open_time", System.currentTimeMillis());
	}

	/**
	 * Only intents whose "from" extra is "notification" are acted on; anything else just replaces
	 * the stored intent.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);

		String from = intent.getStringExtra("from");

		if (!"notification".equals(from)) return;

		// The default of -1 makes a missing id fail every id > 0 test, and the image type instead
		// requires a positive "downloads" count. All extras are forwarded unchanged to the target
		// screen.
		int id = intent.getIntExtra("id", -1); // -1 = inválido
		int downloads = intent.getIntExtra("downloads", 0);
		String tipo = intent.getStringExtra("tipo_notificacao");

		// Ação com base no tipo
		if ("imagem".equals(tipo) && downloads > 0) {
			Intent i = new Intent(this, ImagemActivity.class);
			i.putExtras(intent);
			startActivity(i);
		} else if ("usuario".equals(tipo) && id > 0) {
			Intent i = new Intent(this, UsuarioActivity.class);
			i.putExtras(intent);
			startActivity(i);
		} else if ("frase".equals(tipo) && id > 0) {
			Intent i = new Intent(this, FraseActivity.class);
			i.putExtras(intent);
			startActivity(i);
		} else if ("categoria".equals(tipo) && id > 0) {
			Intent i = new Intent(this, FrasesActivity.class);
			i.putExtras(intent);
			startActivity(i);
		} else if ("link".equals(tipo) && id > 0) {
			String url = intent.getStringExtra("url");
			if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
				// Só abre URLs sem esquema, acrescentando https://
				return;
			} else {
				Ajuda.abrirSite(MainActivity.this, "https://"+url);
			}
		}
	}

	// Faz o parsing da string JSON para uma lista de mensagens
	private List<RCMessage> parseMessages(String json) {

		// A null, empty or blank string yields an empty list. Malformed JSON is logged and also
		// yields an empty list, so callers never receive null.
		if (json == null || json.trim().isEmpty()) {
			return Collections.emptyList();
		}

		try {
			Gson gson = new Gson();
			Type listType = new TypeToken<List<RCMessage>>() {}.getType();
			List<RCMessage> messages = gson.fromJson(json, listType);
			return messages != null ? messages : Collections.emptyList();
		} catch (Exception e) {
			Log.e("RemoteConfig", "Erro ao fazer parsing do JSON: " + e.getMessage());
			return Collections.emptyList();
		}
	}

	// Verifica se a mensagem com aquele ID já foi mostrada
	private boolean alreadyShown(String msgId) {
		// A null id counts as already shown, so such a message can never be displayed.
		if (msgId == null) return true;

		Set<String> shown = preferencias.getStringSet("shown_msgs", new HashSet<>());
		boolean isShown = (shown != null) && shown.contains(msgId);

		// Log para depuração
		Log.d("RemoteConfig", "Mensagem ID: " + msgId + ", já mostrada? " + isShown);

		return isShown;
	}

	// Marca a mensagem com aquele ID como mostrada
	private void markAsShown(String msgId) {
		// The set is copied before the id is added, and the whole copy is saved back under
		// "shown_msgs".
		if (msgId == null) return;

		Set<String> shown = preferencias.getStringSet("shown_msgs", new HashSet<>());
		if (shown == null) {
			shown = new HashSet<>();
		}

		// Criamos uma nova cópia para modificar e salvar
		Set<String> newShown = new HashSet<>(shown);
		newShown.add(msgId);

		preferencias.putStringSet("shown_msgs", newShown);
		// Log para depuração
		Log.d("RemoteConfig", "Mensagem ID: " + msgId + " marcada como mostrada.");
	}

	// Mostra a primeira mensagem ativa que ainda não foi mostrada
	private void showNextMessageIfAny(List<RCMessage> messages) {
		// Messages are checked in list order, so their order in the JSON decides which one is
		// shown. At most one dialog appears per call.
		if (messages == null || messages.isEmpty()) return;

		// Formato de data da sua string
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date now = new Date();

		for (RCMessage msg : messages) {
			// Pula a mensagem se ela ou seus campos essenciais forem nulos
			if (msg == null || msg.id == null || msg.start == null || msg.end == null) {
				continue;
			}

			try {
				Date start = formatter.parse(msg.start);
				Date end = formatter.parse(msg.end);

				// Pula se as datas não puderam ser analisadas
				if (start == null || end == null) {
					continue;
				}

				// 1. Se a mensagem atual desta iteração já foi mostrada, pare tudo e saia.
				if (alreadyShown(msg.id)) {
					return;
				}

				// 2. Se chegamos aqui, significa que a mensagem atual não foi mostrada.
				//    Agora, verificamos se ela está no período de exibição correto.
				if (now.after(start) && now.before(end)) {
					// É a mensagem da vez! Marque como mostrada, mostre e saia.
					markAsShown(msg.id);
					showMaterialDialog(msg);
					return;
				}

			} catch (ParseException e) {
				Log.e("RemoteConfig", "Erro ao fazer parsing de datas: " + e.getMessage());
			}
		}
	}

	// Monta e mostra o AlertDialog baseado na mensagem
	private void showMaterialDialog(RCMessage msg) {
		// Adiciona uma verificação para garantir que o objeto msg não é nulo
		if (msg == null) return;

		// Trata possíveis strings nulas para evitar crash
		String title = (msg.titulo != null) ? msg.titulo : "";
		String message = (msg.texto != null) ? msg.texto : "";
		// Missing title and text become empty strings, and a missing button label falls back to
		// the platform's OK text.
		String buttonText = (msg.titulobtn != null) ? msg.titulobtn : getString(android.R.string.ok);

		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog);
		builder.setTitle(title)
				.setMessage(message)
				.setPositiveButton(buttonText, (dialog, which) -> handleAction(msg));
		builder.show();
	}

	// Executa a ação definida na mensagem (abrir url, tela ou avaliar)
	private void handleAction(RCMessage msg) {
		// A "tipo" value other than the three handled cases does nothing.
		if (msg == null || msg.tipo == null) {
			return;
		}

		// Não usamos try-catch em todo o método, apenas onde a exceção é realmente provável
		// e onde sabemos que o código pode explodir.
		switch (msg.tipo) {
			case "url":
				// Validação para garantir que a URL não é nula ou vazia
				if (msg.url != null && !msg.url.isEmpty()) {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url)));
					} catch (Exception e) {
						Log.e("RemoteConfig", "Erro ao abrir URL: " + msg.url);
					}
				}
				break;

			case "tela":
				// Validação para garantir que o nome da tela não é nulo
				if (msg.tela != null && !msg.tela.isEmpty()) {
					// ATENÇÃO: Nomeie suas Activities igualzinho esperado!
					String activityName = msg.tela;
					// Builds a fully qualified class name from the application package. For
					// example, "tela" = "ConfiguracoesActivity" becomes the package name plus
					// ".views.activities.ConfiguracoesActivity".
					String pacoteBase = getPackageName() + ".views.activities";
					String nomeCompleto = pacoteBase + "." + activityName;

					try {
						// Tentativa de obter a classe da string. Se não existir, Class.forName() lança ClassNotFoundException
						Class<?> activityClass = Class.forName(nomeCompleto);

						// Se a classe existe, crie o Intent e inicie a activity
						Intent intent = new Intent(this, activityClass);
						startActivity(intent);

					} catch (ClassNotFoundException e) {
						// O nome da tela no JSON não corresponde a nenhuma activity
						Log.w("RemoteConfig", "Activity não encontrada: " + nomeCompleto);
					} catch (Exception e) {
						// Logar qualquer outro erro inesperado
						Log.e("RemoteConfig", "Erro ao abrir activity: " + e.getMessage());
					}
				}
				break;

			case "avaliar":
				// O bloco try-catch aqui é VÁLIDO, pois a criação do diálogo pode falhar.
				try {
					// Offers the same actions as the drawer's rating item, except this dialog
					// cannot be canceled by tapping outside it.
					MaterialAlertDialogBuilder builderAvaliar = new MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog_DarkPopover);
					builderAvaliar.setIcon(R.drawable.ic_estrela)
							.setTitle(getString(R.string.titulo_avaliar))
							.setCancelable(false)
							.setMessage(getString(R.string.desc_avaliar))
							.setPositiveButton(getString(R.string.amei), (dialogInterface, i) -> {
								preferencias.setString("nao_mostrar_classificar", "TRUE");
								try {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.galnetra.frasesparastatus.criadorfrasesdemaloka")));
								} catch (ActivityNotFoundException e) {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.galnetra.frasesparastatus.criadorfrasesdemaloka")));
								}
							})
							.setNegativeButton(getString(R.string.depois), (dialogInterface, i) -> {
								preferencias.setInt("classificar_views", 0);
							});
					AlertDialog dialogAvaliar = builderAvaliar.create();
					dialogAvaliar.show();
				} catch (Exception e) {
					Log.e("RemoteConfig", "Erro ao mostrar diálogo de avaliação: " + e.getMessage());
				}
				break;
		}
	}
}

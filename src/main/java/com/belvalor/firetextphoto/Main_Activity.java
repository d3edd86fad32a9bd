/*
 * Home screen that starts every image flow. The camera button and the two gallery buttons each
 * store a flow index in Constants.pendingIndex and obtain an image, which is then sent through the
 * UCrop cropper. handleCropResult decodes the crop scaled to the screen width and opens the edit
 * activity that the index selects. A camera capture passes through tempImageUrl, which is set
 * before launch and read when result code 2 arrives. The decoded image leaves through the static
 * sharedBitmap and DensityUtils.bitmap. Start-up also asks for missing camera and storage
 * permissions, wires the rate, share and creations buttons, and sets up the banner, interstitial
 * and native ads.
 */
package com.belvalor.firetextphoto;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.photo.BaseActivity;
import app.photo.Constants;
import app.photo.ExitDialogListener;
import app.photo.editor.FeedbackListener;
import app.photo.editor.NativeAdListener;
import app.photo.NativeAdStateListener;
import app.photo.PermissionRequestListener;
import app.photo.RateAppListener;
import app.photo.editor.util.DensityUtils;

import c.c.b.a.a.c_2;
import c.c.b.a.a.d_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.u.k;
import c.c.b.a.a.x.b.o0;
import c.c.b.a.e.a.ej2;
import c.c.b.a.e.a.ek2;
import c.c.b.a.e.a.f5;
import c.c.b.a.e.a.hk2;
import c.c.b.a.e.a.mj2;
import c.c.b.a.e.a.na;
import c.c.b.a.e.a.nm2;
import c.c.b.a.e.a.qm2;
import c.c.b.a.e.a.vk2;
import c.c.b.a.e.a.yj2;

import com.google.android.gms.ads.AdView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Main_Activity extends BaseActivity {
	/**
	 * Pixel width of the display, read once in onCreate. handleCropResult scales the longer side
	 * of each cropped image down to this value.
	 */
	public int screenWidth;
	/**
	 * Most recent decoded crop. It is static, so it outlives this activity instance, and
	 * handleCropResult replaces it on every successful crop.
	 */
	public static Bitmap sharedBitmap;
	public LinearLayout cameraButton,photoSelectLayout;
	public ImageView previewImage,rateAppView, shareAppView, firePorView,myCreationsView;
	/**
	 * Request code for the gallery pick. The camera uses the literal 2 and the cropper uses
	 * UCrop.REQUEST_CROP; onActivityResult routes results on these values.
	 */
	public int pickImageRequestCode = 1;
	public String tempImageUrl;
	/**
	 * When true, showPermissionDialog also reveals a button that opens this app's system settings
	 * page. It is set once a permission request ends with any of the three permissions still
	 * missing.
	 */
	public boolean showSettingsButton = false;

	/**
	 * selectedImageUri holds the camera file as a Uri; croppedImageUri holds the last crop output.
	 */
	public Uri selectedImageUri,croppedImageUri;

	public AdView adView;
	public c.c.b.a.a.k interstitialAd;
	public k nativeAd;
	public LinearLayout nativeAdContainer;

	@SuppressWarnings("deprecation")
	@SuppressLint({ "WrongConstant", "HardwareIds" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);


		// The runtime checks run only from API 23; on older versions this dialog is never shown
		// here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
					|| checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
					|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				showPermissionDialog();
			}
		}
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		cameraButton = findViewById(R.id.camera);
		photoSelectLayout = findViewById(R.id.photoselect);
		rateAppView = findViewById(R.id.rateap);
		shareAppView = findViewById(R.id.shareapp);
		firePorView = findViewById(R.id.firepor);
		previewImage = findViewById(R.id.previewimage);
		myCreationsView = findViewById(R.id.mycreations);






		photoSelectLayout.setOnClickListener(new PhotoSelectClickListener(this));
		myCreationsView.setOnClickListener(new MyCreationsClickListener(this));
		cameraButton.setOnClickListener(new CameraClickListener(this));

		// mkdirs also creates missing parent folders. Its result is not checked, so an existing
		// folder is simply passed over.
		File externalStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		String path = externalStorage + "/picFolder/";
		File directory = new File(path);
		directory.mkdirs();



		rateAppView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.belvalor.firetextphoto");

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

				// If no app can open the store link, a toast is shown instead of the exception
				// escaping.
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();

				}


			}

		});
		shareAppView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Any exception while starting the share is caught and only printed.
				try

				{
					String sharingSub = "Hey! Check Out Fire Text Photo Frame,Text Fire free is fire name maker app to make your name with fire..";
					String shareBody = "https://play.google.com/store/apps/details?id=com.belvalor.firetextphoto";
					String ShareSub=sharingSub+shareBody;
					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_TEXT, ShareSub);
				 startActivity(shareIntent);
				}
				catch(Exception e)

				{
					e.printStackTrace();


				}


			}

		});

		firePorView.setOnClickListener(new PorPhotoClickListener(this));

		interstitialAd = new c.c.b.a.a.k(this);
		interstitialAd.e(getString(R.string.ad_id_interstitial));
		interstitialAd.d(new c_2() {
			@Override
			public void r() {
			}
		});

		if (!interstitialAd.b() && !interstitialAd.a()) {

			e_2 adRequest = new e_2(new e_2.a_2());
			interstitialAd.c(adRequest);
		}


		adView = findViewById(R.id.ad_view);

		e_2 request = new e_2(new e_2.a_2());
		adView.a(request);
		adView.setAdListener(new c_2() {
			@Override
			public void D() {
				// adView is made visible only from this callback.
				adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void s(int errorCode) {
			}
		});


		nativeAdContainer = findViewById(R.id.llnative);
		String nativeAdUnitId = getString(R.string.ad_id_native);
		o0.g(this, "context cannot be null");
		yj2 adClientFactory = hk2.j.b;
		na adapterCreator = new na();
		// The native loader is set up in steps, and each step catches RemoteException on its own
		// and logs it.
		vk2 adLoaderBuilder = (vk2) new ek2(adClientFactory, this, nativeAdUnitId, adapterCreator).b(this, false);
		NativeAdListener nativeAdListener = new NativeAdListener(this);
		try {
			adLoaderBuilder.r5(new f5(nativeAdListener));
		} catch (RemoteException e) {
			c.c.b.a.a.w.a_2.N1("Failed to add google native ad listener", e);
		}
		NativeAdStateListener nativeAdStateListener = new NativeAdStateListener(this);
		try {
			adLoaderBuilder.N4(new ej2(nativeAdStateListener));
		} catch (RemoteException e) {
			c.c.b.a.a.w.a_2.N1("Failed to set AdListener.", e);
		}
		d_2 adLoader;
		try {
			adLoader = new d_2(this, adLoaderBuilder.z5());
		} catch (RemoteException e) {
			c.c.b.a.a.w.a_2.J1("Failed to build AdLoader.", e);
			adLoader = null;
		}
		qm2 requestParams = new qm2();
		requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
		nm2 adReq = new nm2(requestParams);
		try {
			adLoader.b.p5(mj2.a(adLoader.a, adReq));
		} catch (RemoteException e) {
			c.c.b.a.a.w.a_2.J1("Failed to load ad.", e);
		}
	}




	public class CameraClickListener implements View.OnClickListener {
		public CameraClickListener(Main_Activity activity) {
		}

		@SuppressLint({ "NewApi", "WrongConstant" })
		@Override
		public void onClick(View v) {

			// Flow 1 makes handleCropResult open Edit_Photo_Activity once the capture has been
			// cropped.
			Constants.pendingIndex = 1;

			startTakePhotoActivity(sharedBitmap);
		}
	}

	/**
	 * Gallery button for flow 1. PorPhotoClickListener does the same for flow 2, which opens
	 * Edit_Photo_Por_Activity after cropping.
	 */
	public class PhotoSelectClickListener implements View.OnClickListener {
		public  PhotoSelectClickListener(Main_Activity activity){

			if (interstitialAd != null && interstitialAd.a()) {
				interstitialAd.g();
			}


		}
		@Override
		public void onClick(View v) {
			openImagePicker(Main_Activity.this);
			// Setting the index after launching the picker still takes effect, because the index
			// is read only when the crop result comes back in a later callback.
			Constants.pendingIndex = 1;



		}
	}

	public class PorPhotoClickListener implements View.OnClickListener {
		public  PorPhotoClickListener(Main_Activity activity){


			if (interstitialAd != null && interstitialAd.a()) {
				interstitialAd.g();
			}
		}
		@Override
		public void onClick(View v) {
			openImagePicker(Main_Activity.this);
			Constants.pendingIndex = 2;



		}
	}
	public class MyCreationsClickListener implements View.OnClickListener {
		public MyCreationsClickListener(Main_Activity activity) {
		}

		@Override
		public void onClick(View v) {

			Intent myCreateActivity = new Intent(Main_Activity.this,My_Creation_Grid_Activity.class);
			startActivity(myCreateActivity);


		}
	}



	/**
	 * Builds a dialog that back or an outside tap cannot dismiss. Its ok button requests camera,
	 * read storage and write storage under code 100 and then closes the dialog.
	 * onRequestPermissionsResult may call this method again with the settings button shown.
	 */
	public void showPermissionDialog()
	{
		final Dialog dialog = new Dialog(Main_Activity.this,android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
		dialog.setContentView(R.layout.permissionsdialog);
		dialog.setTitle(getString(R.string.permission));

		Button ok = dialog.findViewById(R.id.ok);

		dialog.setCancelable(false);

		// if button is clicked, request the permissions and close the custom dialog
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				requestPermissions(new String[]{Manifest.permission.CAMERA,
								Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE}
						, 100);

				dialog.dismiss();
			}
		});

		// The flag is read only while the dialog is built, so a dialog already on screen does not
		// change when the flag is set later.
		if (showSettingsButton) {
			final Button openSettings = dialog.findViewById(R.id.settings);

			openSettings.setVisibility(View.VISIBLE);
			openSettings.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
							Uri.fromParts("package", getPackageName(), null));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					dialog.dismiss();
				}
			});
		}


		dialog.show();





	}

	/**
	 * super is not called, so back never closes the screen by itself. What happens next depends on
	 * the three listeners attached to the dialog's buttons, each of which receives this activity.
	 */
	@Override
	public void onBackPressed() {

		String dialogTitle = getString(R.string.app_name);
		String dialogMessage = getString(R.string.rate_app_message);

		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setPositiveButton(getString(R.string.dialog_app_rate), new RateAppListener(this))
				.setNegativeButton(getString(R.string.dialog_your_feedback) , new FeedbackListener(this))
				.setNeutralButton(getString(R.string.dialog_ask_later), new ExitDialogListener(this))
				.setMessage(dialogMessage)
				.setTitle(dialogTitle)
				.create();
		alertDialog.show();

	}

	/**
	 * Static, taking the activity explicitly. With READ_EXTERNAL_STORAGE granted, it launches the
	 * gallery pick under pickImageRequestCode and returns. Without that permission, or if the
	 * launch throws, it asks for the permission under code 101, through an explanation dialog when
	 * the system reports an earlier refusal. onRequestPermissionsResult takes no action on code
	 * 101, so after granting, the user taps the button again.
	 */
	public static void openImagePicker(Main_Activity activity) {
		int currentSdkVersion = android.os.Build.VERSION.SDK_INT;
		if(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			try {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
						.setType("image/*")
						.addCategory(Intent.CATEGORY_OPENABLE);
				if (currentSdkVersion >= Build.VERSION_CODES.KITKAT) {
					intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {
							"image/jpeg",
							"image/png"
					});
				}

				intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				activity.startActivityForResult(intent, activity.pickImageRequestCode);
				// Returning here keeps a successful launch from also reaching the permission
				// request below.
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		String msg = activity.getString(R.string.permission_read_storage_rationale);

		// this will be true if user already denied permission earlier
		if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
			// Show explanation to the user asynchronously
			String title = activity.getString(R.string.permission_title_rationale);

			PermissionRequestListener requestListener = new PermissionRequestListener(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 101);
			androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
			androidx.appcompat.app.AlertDialog alert = alertBuilder.setTitle(title)
					.setMessage(msg)
					.setPositiveButton("Ok", requestListener)
					.setNegativeButton("Cancel", null)
					.create();
			alert.show();
		} else {
			// No explanation needed, we can request the permission.
			ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
		}
	}

	/**
	 * Only RESULT_OK results are handled, so a cancelled pick, capture or crop does nothing. Pick
	 * and camera results both go to startCrop, and the crop result goes to handleCropResult, so
	 * every image passes through the cropper before editing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
		if (resultCode == Activity.RESULT_OK) {
			// pick image result
			if (requestCode == pickImageRequestCode) {
				try {
					Uri fileUri = returnedIntent.getData();
					if (fileUri != null) {
						startCrop(fileUri);
					} else {
						Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
					}
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				}
			}
			else if (requestCode == UCrop.REQUEST_CROP) {
				try {
					handleCropResult(returnedIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// camera result
			if(requestCode==2){

				try {
					// The captured image is read from the path saved before launch, not from
					// returnedIntent, because the camera wrote into the file given as
					// EXTRA_OUTPUT.
					selectedImageUri = Uri.parse(tempImageUrl);

					if (selectedImageUri != null) {
						startCrop(selectedImageUri);
					} else {
						Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
					}
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				}
			}
		}


	}




	/**
	 * Reads UCrop's output URI, and when it is null only shows a toast. Otherwise it reads the
	 * image bounds and picks an inSampleSize that brings the longer side near screenWidth. It then
	 * decodes with that value, stores the bitmap in the two static fields and starts the activity
	 * chosen by Constants.pendingIndex.
	 */
	public final void handleCropResult(@NonNull Intent result) {
		final Uri resultUri = UCrop.getOutput(result);

		if (resultUri != null) {

		croppedImageUri = resultUri;
			InputStream in = null;
			try {
				in = getContentResolver().openInputStream(resultUri);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
// decode image size
			BitmapFactory.Options mBm1 = new BitmapFactory.Options();
			// Bounds-only decoding fills outWidth and outHeight without allocating any pixel
			// memory.
			mBm1.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, mBm1);
			int imageHeight = mBm1.outHeight;
			int imageWidth = mBm1.outWidth;
			InputStream imageStream = null;;

			try {
				imageStream = getContentResolver().openInputStream(resultUri);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			// scale maps the longer side onto screenWidth and stays 1 when the image already fits,
			// so small images are never enlarged. With screenWidth 1080 and a 3000x4000 crop, the
			// height is longer and scale is 1080/4000 = 0.27.
			float scale = 1;

			try {
				if (imageWidth < imageHeight) {

					if (imageHeight > screenWidth) {
						scale = screenWidth / (1.0f * imageHeight);

						Log.d("test", " if width " + screenWidth + " imageHeight " + imageHeight + " scale " + scale);
					}

				} else {
					if (imageWidth > screenWidth) {
						scale = screenWidth / (1.0f * imageWidth);
						Log.d("test", " else width " + screenWidth + " imageWidth " + imageWidth + " scale " + scale);
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// resize gallery image with same aspect
			int requiredSize = (int) (imageWidth * scale);
			// In the example, 3000x4000 at a scale of 0.27 gives a target of 810x1080.
			int requiredSizeHeight = (int) (imageHeight * scale);


			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in2=null;

			try
			{
				// Each decode reopens the URI because decodeStream reads the stream through. This
				// second bounds pass reports the same size as the first.
				in2 = getContentResolver().openInputStream(resultUri); //get stream data from input resource
			} catch (FileNotFoundException e1) {e1.printStackTrace();}

			BitmapFactory.decodeStream(in2,null, options); //set bitmap information to the options

			Log.d("test", "calculateInSampleSize reqquired size "+requiredSize+" "+requiredSizeHeight);


			final int height = options.outHeight;
			final int width = options.outWidth;
			int inSampleSize = 1;

			// In the example, 4000 > 1080, so heightRatio = round(4000/1080) = 4 and widthRatio =
			// round(3000/810) = 4. That gives inSampleSize 4 and a decoded bitmap of about
			// 750x1000. Images already within the target skip this block and decode at full size
			// with 1.
			if (height > requiredSizeHeight || width > requiredSize) {
				// Calculate ratios of height and width to requested height and
				// width
				final int heightRatio = Math.round((float) height / (float) requiredSizeHeight);
				final int widthRatio = Math.round((float) width / (float) requiredSize);
				// Choose the smallest ratio as inSampleSize value, this will guarantee
				// a final image with both dimensions larger than or equal to the
				// requested height and width.
				inSampleSize = Math.min(heightRatio, widthRatio);

				Log.d("test", "calculateInSampleSize reqquired size "+requiredSize+" "+requiredSizeHeight+" insample "+inSampleSize);

			}


			options.inSampleSize = inSampleSize;
			Log.d("test", "samplesize  "+options.inSampleSize);
			// Decode bitmap with inSampleSize set


			options.inJustDecodeBounds = false;
			InputStream in3=null;

			try
			{
				in3 = getContentResolver().openInputStream(resultUri); //get stream data from input resource
			} catch (FileNotFoundException e1) {e1.printStackTrace();}

			sharedBitmap = BitmapFactory.decodeStream(in3,null, options);
			// The bitmap is handed on through static fields, not the intent, so it stays reachable
			// after the edit activity starts.
			DensityUtils.bitmap = sharedBitmap;

			// Only indexes 1 and 2 start an editor; any other value decodes the bitmap but opens
			// nothing.
			switch (Constants.pendingIndex) {
				case 1: {

					Intent editPhotoIntent = new Intent(getApplicationContext(),Edit_Photo_Activity.class);  /*For Photo Select Images Edit Activity*/
					startActivity(editPhotoIntent);

					break;

				}

				case 2: {

					Intent editPhotoPorIntent = new Intent(getApplicationContext(),Edit_Photo_Por_Activity.class);

					startActivity(editPhotoPorIntent);  /*For Por this Edit Activity*/


					break;


				}
			}
		} else {
			Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
		}
	}




	/**
	 * Launches UCropActivity directly, with the input and output URIs in the extras, and waits for
	 * UCrop.REQUEST_CROP in onActivityResult.
	 */
	public final void startCrop(@NonNull Uri uri) {
		String destinationFileName = "SampleCropImage";

		// The file name is fixed, so each crop overwrites the previous output in the cache
		// directory.
		Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));

		Intent intent = new Intent();

		Bundle bundleObj = new Bundle();
		bundleObj.putParcelable(UCrop.EXTRA_INPUT_URI, uri);
		bundleObj.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);

		intent.setClass(this, UCropActivity.class);
		intent.putExtras(bundleObj);
		startActivityForResult(intent, UCrop.REQUEST_CROP);

	}







	/**
	 * Creates the target file first, which also sets tempImageUrl, then gives the camera a
	 * FileProvider content URI for that file and waits for result code 2. Any failure, in file
	 * creation or in the provider lookup, is logged, and no camera starts.
	 */
	private void startTakePhotoActivity(Bitmap bitmap2) {
		try {
			Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
					Main_Activity.this,
					"com.belvalor.firetextphoto.provider",
					createTempImageFile("picture", ".png")
			));

			startActivityForResult(takePhotoIntent,2);

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("test", "Can't create file to take picture!");
		}
	}

	public final File createTempImageFile(String namePrefix, String extension) throws IOException {
		// The file goes in a hidden .temp folder at the root of external storage; mkdir creates
		// only that last folder level.
		final File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
		if (!directory.exists()) {
			directory.mkdir();
		}

		// createTempFile adds a generated part between the prefix and the suffix, so repeated
		// captures get distinct files.
		final File dest = File.createTempFile(namePrefix, extension, directory);
		tempImageUrl = "file://" + dest.getAbsolutePath();
		return dest;
	}


	@SuppressLint("InlinedApi")
	@Override
	public void onDestroy() {
		// NativeAdListener sets nativeAd once a native ad has loaded; it is destroyed here.
		if (nativeAd != null) {
			nativeAd.a();
		}
		super.onDestroy();
	}



	/**
	 * Acts only on code 100 from showPermissionDialog. Whether or not the request was granted, if
	 * any of the three permissions is still missing, the dialog returns with its settings button.
	 * Code 101 from openImagePicker, and any other code, pass through with no action.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

		switch (requestCode) {
			case 100:
			{
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


						if (	checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
								|| checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
								|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
							showSettingsButton = true;
							showPermissionDialog();
						}
					}
				}
				else
				{
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


						if (	checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
								|| checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
								|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
							showSettingsButton = true;
							showPermissionDialog();
						}
					}

				}
				return ;
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

}

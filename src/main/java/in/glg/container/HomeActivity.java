package in.glg.container;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.glg.container.databinding.FragmentWalletBinding;

/**
 * The host app's home screen: the launcher, and the target of the library's
 * MAIN_APPLICATION_ID + ".homeactivity" action. It shows the wallet screen.
 */
public class HomeActivity extends AppCompatActivity {

    FragmentWalletBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}

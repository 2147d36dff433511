package in.glg.rummy.fragments;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lobby's tables. alTrackList records the connection steps as they happen, from any thread.
 */
public class TablesFragment extends Fragment {

    public static List<String> alTrackList = Collections.synchronizedList(new ArrayList<>());
}

/*
 * Moves the container's pager to the index of the tapped tab.
 */
package app.beautify.edittext;

public final class IndicatorSelectListener implements IndicatorAdapter.OnItemSelectedListener {
    public final EditTextContainerFragment fragment;

    public IndicatorSelectListener(EditTextContainerFragment editTextContainerFragment) {
        this.fragment = editTextContainerFragment;
    }

    @Override
    // app.beautify.edittext.IndicatorAdapter.OnItemSelectedListener
    public void onItemSelected(int i) {
        // The index works as a page position because labels and pages share the same order.
        fragment.binding.viewPager.setCurrentItem(i);
    }
}

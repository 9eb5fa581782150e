/*
 * Shows one flight on a map, with a ticket card that slides into place. The flight is loaded
 * through FlightViewModel by the "id" argument. Its coordinates set the map's two endpoints, and
 * its times, airport names and terminals fill the card, with departure times shown in the
 * departure time zone and arrival times in the arrival one. The map view is created in
 * onViewCreated and is paused, resumed and destroyed from the fragment's matching lifecycle
 * callbacks.
 */
package com.seldevex.v.ui.edit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import fragmentargs.observeFragmentArg
import com.github.florent37.expectanim.ExpectAnim
import com.github.florent37.expectanim.core.Expectations
import com.seldevex.android.base.AppFragment
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.v.databinding.FragmentFlightMapviewLayoutBinding
import com.seldevex.v.ui.edit.vm.FlightViewModel

class FlightMapViewFragment : AppFragment<FragmentFlightMapviewLayoutBinding>(0) {

    private val flightViewModel by viewModels<FlightViewModel>()
    /**
     * The flight to show; it is read from the "id" argument.
     */
    private val flightId by observeFragmentArg<Long>("id")
    override fun initView(binding: FragmentFlightMapviewLayoutBinding) {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Each emission rewrites both map endpoints and every field of the card.
        flightViewModel.getFlightData(flightId).observe(viewLifecycleOwner) { flight ->
            binding.mapView.fromLongPoint = LongLat(flight.startDeptLongitude, flight.startDeptLatitude)
            binding.mapView.toLongPoint = LongLat(flight.endDeptLongitude, flight.endDeptLatitude)

            // The header shows the take-off instant in the departure time zone; the view set below
            // it shows the landing instant in the arrival time zone.
            binding.airTickets.flightTimeGroup.flightTimeView.text = DateUtils.millisecondConvertTimeTZ(
                DateUtils.C_F_H_M,
                utc = flight.flightTakeOff,
                timeZone = flight.departureTimeZone
            )

            binding.airTickets.planeTset.text = flight.flightNumber
            binding.airTickets.flightTimeGroup.flightTimeRedactedView.text =
                DateUtils.millisecondConvertTimeTZ(
                    DateUtils.C_H_M,
                    utc = flight.flightLandingue,
                    timeZone = flight.endDepartureTimeZone
                )
            // The duration is shown as the raw number followed by a fixed unit suffix, with no
            // conversion.
            binding.airTickets.flightTimeGroup.flightCardTime.text = "${flight.flightDuration}分钟"
            binding.airTickets.flightTimeGroup.transNum.text = flight.flightNumber
            // The transport icon is looked up from the flight's transportType through
            // TravelRecordTraffic.
            binding.airTickets.flightTimeGroup.flightTimeGraphicView.skyTransport =
                TravelRecordTraffic.fromId(flight.transportType).icon

            // The departure date uses the same take-off instant and departure time zone as the
            // times.
            binding.airTickets.airMor.flightDepartureDate.text = DateUtils.getDateFormatWithTZ(
                DateUtils.C_M_D, flight.flightTakeOff, flight.departureTimeZone
            )

            binding.airTickets.airMor.departureShortName.text = flight.startDeptShortName
            binding.airTickets.airMor.departureConcreteTimes.text = DateUtils.millisecondConvertTimeTZ(
                DateUtils.C_H_M,
                utc = flight.flightTakeOff,
                timeZone = flight.departureTimeZone
            )
            binding.airTickets.airMor.departureFullName.text = flight.startAirportName
            binding.airTickets.airMor.departureTerminal.text = flight.startAirportTerminal

            binding.airTickets.airMor.arrivalShortName.text = flight.endDepartureShortName
            binding.airTickets.airMor.arrivalDepartureTimes.text = DateUtils.millisecondConvertTimeTZ(
                DateUtils.C_H_M,
                utc = flight.flightLandingue,
                timeZone = flight.endDepartureTimeZone
            )
            binding.airTickets.airMor.arrivalFullName.text = flight.endAirportName
            binding.airTickets.airMor.arrivalTerminal.text = flight.endAirportTerminal
        }
        // Slide the ticket card to the bottom once the root has been laid out
        if (!binding.root.isLaidOut || binding.root.isLayoutRequested) {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int

                ) {
                    // Removing the listener first makes the animation run once instead of on every
                    // later layout change.
                    v?.removeOnLayoutChangeListener(this)

                    // Moves the card to the bottom of its parent over 400 ms after a 400 ms delay;
                    // the else branch runs the same animation.
                    ExpectAnim().expect(binding.ticketCard)
                        .toBe(Expectations.bottomOfParent())
                        .toAnimation().setDuration(400).setStartDelay(400).start()
                }
            })
        } else {
            ExpectAnim().expect(binding.ticketCard)
                .toBe(Expectations.bottomOfParent())
                .toAnimation().setDuration(400).setStartDelay(400).start()
        }
    }


    override fun createBinding(): ViewBinding {
        return FragmentFlightMapviewLayoutBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map is released together with the fragment.
        binding.mapView.destroyMap()
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming the map follow the fragment's own pause and resume.
        binding.mapView.pauseMap()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.resumeMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved state is handed to the map view when it is created.
        binding.mapView.onCreateMap(savedInstanceState)
    }

}
